/*
 * Fetches promotion statistics for the stored user and forwards them to an OrderCountView. The
 * constructor reads the user info once from PreferenceStore through the view's context.
 * loadShareList sends that user's mobile phone as partyIdFrom. On success it pushes three
 * counters, then at most five top users, to the view. onDestroy nulls topUsers, so getTopUsers
 * returns null afterwards.
 */
package app.share.presenter;

import com.telvimex.iihuser.data.Constants;
import com.telvimex.iihuser.model.response.ShareListModel;
import com.telvimex.iihuser.response.UserInfoResponse;

import app.download.RequestParams;
import app.download.RequestUtil;
import app.download.ResponseCallback;
import app.net.callback.OrderCountView;
import app.util.PreferenceStore;
import app.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 推广
 */
public class SharePresenter extends BasePresenter<OrderCountView> {

    public List<ShareListModel.TopListBean> topUsers = new ArrayList<>();
    public UserInfoResponse userInfo;

    public SharePresenter(OrderCountView v) {
        super(v);
        // userInfo is fixed at construction, and loadShareList dereferences it, so stored user
        // info must exist before the first load.
        userInfo = PreferenceStore.getUserInfo(v.getmContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        topUsers = null;
    }

    public List<ShareListModel.TopListBean> getTopUsers() {
        return topUsers;
    }

    /**
     * 查询推广信息
     */
    public void loadShareList() {
        RequestParams params = new RequestParams();
        params.put("partyIdFrom", userInfo.getMobilePhone());
        RequestUtil.postManaged(destroyable, new ResponseCallback<ShareListModel>(Constants.API.SHARE_LIST, apiView) {
            @Override
            public void onSuccess(ShareListModel response) {
                apiView.onAddOrderCount(response.getCurrentAddOrder());
                apiView.onNewerCount(response.getCurrentAddUser()); // set  new Count view
                apiView.onTotalCount(response.getCount()); // set Total Count view
                List<ShareListModel.TopListBean> itemUser = response.getTopList();
                // A missing top list becomes an empty list, so the size check and listResult never
                // see null.
                if (itemUser == null) {
                    itemUser = new ArrayList<>();
                }
                List<ShareListModel.TopListBean> finalUer;
                // Only the first five entries are kept, for example eight entries become
                // subList(0, 5). That sublist is a view backed by the response's list, not a copy.
                if (itemUser.size() > 5) { //获取排名前5的
                    finalUer = response.getTopList().subList(0, 5);
                } else {
                    finalUer = itemUser;
                }
                // The view always receives 0 as the first argument, with the trimmed list.
                apiView.listResult(0, finalUer);

            }
        }, params);
    }
}
