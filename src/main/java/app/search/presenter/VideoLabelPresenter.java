/*
 * Fetches the search label set with empty request parameters while a loading indicator shows. The
 * whole VideoLabelModel, not a list, is passed to the VideoLabelView.
 */
package app.search.presenter;

import com.telvimex.iihuser.data.Constants;
import com.telvimex.iihuser.model.response.VideoLabelModel;

import app.download.RequestParams;
import app.download.RequestUtil;
import app.download.ResponseCallback;
import app.net.callback.VideoLabelView;
import app.presenter.BasePresenter;

public class VideoLabelPresenter extends BasePresenter<VideoLabelView> {
    public VideoLabelPresenter(VideoLabelView view) {
        super(view);
    }


    public void loadVideoLabels() {
        RequestParams params = new RequestParams();
        showLoading("加载中");
        // Both callbacks hide the indicator. onError first runs the callback's default error
        // handling.
        RequestUtil.postManaged(destroyable, new ResponseCallback<VideoLabelModel>(Constants.API.SEARCH_LABEL, view) {
            @Override
            public void onError(int statusCode, String data) {
                super.onError(statusCode, data);
                hideLoading();
            }

            @Override
            public void onSuccess(VideoLabelModel response) {
                view.listResult(response);
                hideLoading();
            }
        }, params);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
