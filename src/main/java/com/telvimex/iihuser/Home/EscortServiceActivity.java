/*
 * A list screen with a column of labels beside a paged product list that is filtered by the chosen
 * label. setupTitleBar turns the intent extras into the starting selection in selectedLabels.
 * loadData fetches the labels while labelList is still empty; loadLabels then marks the selection
 * and chains into loadProducts, and every later load fetches products only. Tapping a label or
 * receiving a LabelSelection event replaces selectedLabels with a single id. A tap reloads right
 * away, while an event only sets pendingRefresh, which onResume turns into a refresh. Product taps
 * open a detail web page, and the video callback either sends an unverified user to an upload page
 * or reloads productPresenter with the current selection.
 */
package com.telvimex.iihuser.Home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.base.BaseListActivity;
import com.telvimex.iihuser.data.api.App.IAppApiIpml;
import com.telvimex.iihuser.data.api.IApiCallbackListener;
import com.telvimex.iihuser.response.NewLabelResponse;
import com.telvimex.iihuser.response.ProductCategoryResponse;
import com.telvimex.iihuser.response.UserInfoResponse;
import com.telvimex.iihuser.utils.GsonUtil;
import com.telvimex.iihuser.view.TitleBar;
import com.telvimex.iihuser.web.WebActivity;

import app.ui.dialog.DoctorSelectDialog;
import app.model.state.LabelSelection;
import app.ui.adapter.CategoryAdapter;
import app.ui.adapter.ProductCategoryAdapter;
import app.util.ActivityHelper;
import app.util.JsonUtils;
import app.util.PreferenceStore;
import app.util.SystemUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class EscortServiceActivity extends BaseListActivity {

    @BindView(R.id.llNoData)
    public View llNoData;
    @BindView(R.id.viewSearch)
    public View viewSearch;

    @BindView(R.id.rvLabels)
    public RecyclerView rvLabels;
    /**
     * Handed to labelAdapter in initAdapter; loadLabels clears and refills it, reorders it in
     * applyCheckedLabels, then notifies the adapter.
     */
    public List<NewLabelResponse.ResultListBean> labelList = new ArrayList<>();

    /**
     * Label id from the intent; when non-empty it overrides any label list passed in the extras.
     */
    public String labelId;
    /**
     * Both branches of setupTitleBar set this to empty, so labelFilter receives "" whatever the
     * intent carried.
     */
    public String productTypeId = "";
    public String productStoreId;
    /**
     * Default selection built from the store id, e.g. "S1" gives "S1_ALFL"; a missing store id
     * yields "null_ALFL" through string concatenation.
     */
    public String allLabelKey = "";

    public IAppApiIpml apiService;

    /**
     * Label ids sent to labelFilter; every path that changes it leaves a single id.
     */
    public ArrayList<String> selectedLabels = new ArrayList<>();

    public CategoryAdapter labelAdapter;

    public UserInfoResponse userInfo;

    /**
     * Set by onLabelChanged and consumed once by onResume, which then triggers the refresh.
     */
    public boolean pendingRefresh = false;

    public DoctorSelectDialog productPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_escort_new;
    }

    @Override
    public void setupTitleBar(TitleBar titleBar) {
        productStoreId = getIntent().getStringExtra("productStoreId");
        allLabelKey = productStoreId + "_ALFL";
        // getStringArrayListExtra returns null when the extra is absent, hence the fallback to an
        // empty list.
        selectedLabels = getIntent().getStringArrayListExtra("labellist");
        if (selectedLabels == null) {
            selectedLabels = new ArrayList<>();
        }
        productTypeId = getIntent().getStringExtra("productTypeId");
        labelId = getIntent().getStringExtra("labelId");
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = "家庭医护";
        }

        // Priority rule: a non-empty labelId replaces the passed list entirely; otherwise the
        // passed list is kept, or allLabelKey is used when it is empty.
        if (!TextUtils.isEmpty(labelId)) {
            productTypeId = "";
            selectedLabels.clear();
            selectedLabels.add(labelId);
        } else {
            productTypeId = "";
            if (selectedLabels.isEmpty()) {
                selectedLabels.add(allLabelKey);
            }
        }
        initToolbar(title, R.drawable.nav_btn_arrow_black, 0);

        // Cached user from stored JSON; the video listener needs it non-null and re-reads the
        // stored value before each use.
        userInfo =
                GsonUtil.fromJson(PreferenceStore.getDefault(context.getApplicationContext()).getString("userRawString"),
                        UserInfoResponse.class);

        productPresenter = new DoctorSelectDialog(context);

        // EventBus throws if the same subscriber registers twice, so the check guards repeat
        // setup; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setStatusText(true);

    }

    @Override
    public void initData() {
        // Created before autoRefresh so that the API object exists when the refresh triggers a
        // load.
        apiService = new IAppApiIpml();
        refreshLayout.autoRefresh();
    }

    /**
     * Replaces the selection and the highlight without reloading; callers decide when to refresh.
     */
    public final void selectLabel(String labelId) {
        selectedLabels.clear();
        selectedLabels.add(labelId);
        labelAdapter.setSelectedCategoryId(labelId);
    }

    /**
     * Runs only when the intent's isList flag is true. Each label is unchecked, then checked again
     * if its id is in selectedLabels. The label whose id equals the intent's labelId is moved to
     * position 0.
     */
    public final void applyCheckedLabels() {
        if (getIntent().getBooleanExtra("isList", false)) {
            NewLabelResponse.ResultListBean selectedLabel = null;
            for (NewLabelResponse.ResultListBean label : labelList) {
                label.setChecked(false);
                for (String selectedLabelId : selectedLabels) {
                    if (!TextUtils.isEmpty(label.getProductCategoryId()) &&
                            label.getProductCategoryId().equals(labelId)) {
                        labelAdapter.setSelectedCategoryId(labelId);
                        selectedLabel = label;
                        break;
                    } else if (!TextUtils.isEmpty(selectedLabelId) && selectedLabelId.equals(label.getProductCategoryId())) {
                        label.setChecked(true);
                        labelAdapter.setSelectedCategoryId(selectedLabelId);
                        break;
                    }
                }
            }
            if (selectedLabel != null) {
                // The move happens after the loop so that labelList is not modified while it is
                // being iterated.
                labelList.remove(selectedLabel);
                labelList.add(0, selectedLabel);
            }
        }
        // Runs whether or not isList is set; each id is passed in turn, so with the usual single
        // entry that id becomes the highlighted one.
        for (String selectedLabelId : selectedLabels) {
            labelAdapter.setSelectedCategoryId(selectedLabelId);
        }
    }

    public final void loadProducts() {
        // The request gets a copy, so later changes to selectedLabels during a tap do not alter
        // the list already sent.
        List<String> selectedLabelList = new ArrayList<>();
        if (!selectedLabels.isEmpty()) {
            selectedLabelList.addAll(selectedLabels);
        }
        // Requests page pageIndex with a fixed page size of 10, filtered by store and the selected
        // labels.
        apiService.labelFilter("2","Y", productTypeId, productStoreId, "",  selectedLabelList, String.valueOf(pageIndex), String.valueOf(10),"", new IApiCallbackListener<ProductCategoryResponse>() {
            @Override
            public void onSuccess(ProductCategoryResponse response) {

                handleLoadResult(pageIndex, response.getResultList(),adapter);

                // Must run on both outcomes: label taps are ignored until the refresh state
                // returns to None.
                finishRefreshing();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {

                finishRefreshing();

            }
        });

    }

    /**
     * Returns 0 both when the id is empty and when nothing matches, so callers scroll to the top
     * in those cases.
     */
    public final int findLabelPosition(String labelId) {
        for (int i = 0; i < labelList.size(); i++) {
            if (!TextUtils.isEmpty(labelId) && labelId.equals(labelList.get(i).getProductCategoryId())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Fetches the store's labels, caches them as JSON under "home_labels", applies the selection,
     * then loads products. Products are only fetched after labels arrive. On failure, no product
     * request is made and the refresh is simply ended.
     */
    public final void loadLabels() {
        apiService.labelQuery("1", productStoreId,"", new IApiCallbackListener<NewLabelResponse>() {
            @Override
            public void onSuccess(NewLabelResponse response) {

                PreferenceStore.getDefault(context).putString("home_labels", JSON.toJSONString(response.getResultList()));

                labelList.clear();
                labelList.addAll(response.getResultList());

                applyCheckedLabels();
                loadProducts();

                // Notified after applyCheckedLabels because that step can reorder labelList and
                // change checked flags.
                labelAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {

                finishRefreshing();

            }
        });
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Touches the adapter and RecyclerView, so it runs on the main thread. TYPE_MULTI carries one
     * label. Otherwise only the first id in getLabels is used, and nothing happens if it equals
     * the current first selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLabelChanged(LabelSelection labelSelection) {
        if (labelSelection.getType() == labelSelection.TYPE_MULTI) {
            if (labelSelection.getBean() == null) {
                return;
            }
            // The position is looked up from labelList; an unknown id scrolls to 0 but still
            // becomes the selection.
            int position = findLabelPosition(labelSelection.getBean().getProductCategoryId());
            selectLabel(labelSelection.getBean().getProductCategoryId());
            rvLabels.scrollToPosition(position);
            // No reload here; onResume starts it the next time this activity resumes.
            pendingRefresh = true;
        } else if (labelSelection.getLabels() != null) {
            String productCategoryId = "";
            int position = 0;
            for (String id : labelSelection.getLabels()) {
                // the label is already selected
                if (!TextUtils.isEmpty(id) && !selectedLabels.isEmpty() && id.equals(selectedLabels.get(0))) {
                    return;
                }
                productCategoryId = id;
                selectLabel(productCategoryId);
                position = findLabelPosition(productCategoryId);
                break;
            }
            // An empty labels list reaches here with the selection unchanged, yet still scrolls to
            // 0 and schedules a refresh.
            pendingRefresh = true;
            rvLabels.scrollToPosition(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset after starting, so each event causes at most one refresh on resume.
        if (pendingRefresh) {
            refreshLayout.autoRefresh();
            pendingRefresh = false;
        }
    }

    @Override
    public void showEmpty(boolean isEmpty) {
        super.showEmpty(isEmpty);
        if (isEmpty) {
            llNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {
        // Labels are fetched until at least one exists; an empty label response means the next
        // load asks for labels again and skips products.
        if (labelList.isEmpty()) {
            loadLabels();
        } else {
            loadProducts();
        }
    }

    @Override
    public void initAdapter() {

        adapter = new ProductCategoryAdapter(R.layout.item_cate_product, new ArrayList<>());

        rvLabels.setLayoutManager(new LinearLayoutManager(context));
        labelAdapter = new CategoryAdapter(context);
        labelAdapter.setItems(labelList);
        rvLabels.setAdapter(labelAdapter);

        labelAdapter.setOnItemClickListener((view, position) -> {
            // Any state other than None (refreshing or loading more) blocks the tap and shows a
            // wait toast.
            boolean isrefresh = refreshLayout.getState() != com.scwang.smartrefresh.layout.constant.RefreshState.None;
            SystemUtils.toastIfTrue(isrefresh, "加载中，请稍后");

            if (isrefresh) {
                return;
            }

            String itemLabelId = labelList.get(position).getProductCategoryId();

            // Tapping the label already highlighted does nothing, so no duplicate reload happens.
            if (labelAdapter.getSelectedCategoryId() != null && labelAdapter.getSelectedCategoryId().equals(itemLabelId)) {
                return;
            }

            selectedLabels.clear();
            selectedLabels.add(itemLabelId);
            labelAdapter.setSelectedCategoryId(itemLabelId);
            if (selectedLabels.isEmpty()) {
                selectedLabels.add(allLabelKey);
            } else {
                selectedLabels.remove(allLabelKey);
            }
            adapter.notifyDataSetChanged();
            // The label change starts from page 1 so that the previous label's pages are not
            // appended to.
            pageIndex = 1;
            refreshLayout.autoRefresh();

        });

        adapter.setOnItemClickListener((adapterView, view, i) -> {
            ProductCategoryResponse.ResultListBean item = (ProductCategoryResponse.ResultListBean) adapter.getData().get(i);

            // The order labels are cleared before the item is serialized with a filter naming
            // productId and handed to the detail page.
            item.setOrderLabelList(new ArrayList<>());
            ActivityHelper.openWebPage(context, JsonUtils.toJsonWithFilter(item, new String[]{"productId"}), "productDetailNew");

        });

        ((ProductCategoryAdapter) adapter).setVideoListener(id -> {

            // Does nothing when no user was loaded at setup; otherwise it re-reads the stored user
            // to pick up a changed authentication state.
            if (userInfo == null) {
                return;
            }

            userInfo =
                    GsonUtil.fromJson(PreferenceStore.getDefault(context.getApplicationContext()).getString("userRawString"),
                            UserInfoResponse.class);
            if (userInfo == null) {
                return;
            }

            // 资质认证
            if (TextUtils.isEmpty(userInfo.getIsAuthentication())) {
                Intent intent = new Intent(context,  WebActivity.class);
                intent.putExtra("url", "uploadPerson");
                intent.putExtra("params", "");
                startActivity(intent);
                return;
            }  else {
              // The dialog is given the current label selection and store id before it reloads.
              productPresenter.setParams(selectedLabels,"",productStoreId);
                productPresenter.reload();
            }
        });

        viewSearch.setOnClickListener(v-> {
            startActivity(new Intent(context, LabelSearchActivity.class));
        });
    }
}
