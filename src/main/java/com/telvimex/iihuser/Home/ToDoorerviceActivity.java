/*
 * Shows a store's products filtered by labels: a horizontal strip of labels sits above a paged
 * product list, and the ids in selectedLabelIds go with every product request. Labels come from
 * the preference cache when it holds any, otherwise from the server, which also refills that
 * cache; markCheckedLabels then brings the strip in line with the selection. Taps in the strip
 * replace the selection and refresh at once. LabelSelection events from the EventBus also replace
 * it, but they only set needsScrollToTop, and onResume does the refresh. initData builds the
 * selection and the API client before it starts the first refresh.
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
import com.telvimex.iihuser.response.LabelResponse;
import com.telvimex.iihuser.response.ProductCategoryResponse;
import com.telvimex.iihuser.response.UserInfoResponse;
import com.telvimex.iihuser.view.TitleBar;
import com.telvimex.iihuser.web.WebActivity;
import com.google.gson.Gson;

import app.ui.dialog.DoctorSelectDialog;
import app.model.state.LabelSelection;
import app.ui.adapter.LabelAdapter;
import app.ui.adapter.ProductDescAdapter;
import app.util.ActivityHelper;
import app.util.JsonUtils;
import app.util.PreferenceStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToDoorerviceActivity extends BaseListActivity {
    public IAppApiIpml apiService;
    /**
     * Store-wide label id built in initData from the store id; it becomes the selection whenever
     * nothing else is selected.
     */
    public String defaultLabelId = "";
    public Gson gson;
    public LabelAdapter labelAdapter;

    @BindView(2131231219)
    public View viewNoData;
    public List<LabelResponse.ResultListBean> labelList = new ArrayList<>();
    /**
     * Ids sent as the label filter of each product request; taps and events clear the list before
     * adding one id.
     */
    public ArrayList<String> selectedLabelIds = new ArrayList<>();
    /**
     * Label id passed in the intent; with the isList extra, markCheckedLabels moves the matching
     * label to the front of the strip.
     */
    public String labelId;
    /**
     * Empty when a labelId was passed, otherwise one of two codes picked by the isToDoor extra;
     * sent with each product request.
     */
    public String labelType;
    public String productStoreId;
    // Set after a label change so the product list is reloaded on resume
    public boolean needsScrollToTop = false;
    public DoctorSelectDialog productPresenter;
    /**
     * Parsed from the userRawString preference; while it is null, the product listener does
     * nothing.
     */
    public UserInfoResponse userInfo;

    @BindView(R.id.hospital_type_recycler)
    public RecyclerView hospitalTypeRecycler;

    @BindView(R.id.viewBack)
    public View viewBack;

    @BindView(R.id.viewSearch)
    public View viewSearch;

    @BindView(R.id.viewSheet)
    public View viewSheet;

    @Override
    public void setupTitleBar(TitleBar titleBar) {
        this.gson = new Gson();
        // The user is stored in preferences as raw JSON; the product listener parses it again
        // before each use, so later changes are seen.
        this.userInfo = this.gson.fromJson(PreferenceStore.getDefault(this.context.getApplicationContext()).getString("userRawString"), UserInfoResponse.class);
        this.productPresenter = new DoctorSelectDialog(this.context);
        // The guard avoids registering twice, which EventBus rejects; onDestroy unregisters behind
        // the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setStatusText(true);
        this.viewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToDoorerviceActivity.this.onBackPressed();
            }
        });
        this.viewSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ToDoorerviceActivity.this.context, AllLabelsActivity.class);
                // The label list travels as JSON, together with the current selection and the
                // store-wide id, for AllLabelsActivity to show.
                intent.putExtra("data", JSON.toJSONString(ToDoorerviceActivity.this.labelList));
                intent.putStringArrayListExtra("labellist", ToDoorerviceActivity.this.selectedLabelIds);
                intent.putExtra("cateId", ToDoorerviceActivity.this.defaultLabelId);
                ToDoorerviceActivity.this.startActivity(intent);
            }
        });
        this.viewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToDoorerviceActivity.this.startActivity(new Intent(ToDoorerviceActivity.this.context, LabelSearchActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        this.productStoreId = getIntent().getStringExtra("productStoreId");
        // For productStoreId "S1" the store-wide id is "S1_ALFL".
        this.defaultLabelId = this.productStoreId + "_ALFL";
        this.selectedLabelIds = getIntent().getStringArrayListExtra("labellist");
        if (this.selectedLabelIds == null) {
            this.selectedLabelIds = new ArrayList<>();
        }
        this.labelId = getIntent().getStringExtra("labelId");
        // With an explicit label, the store-wide id is dropped only if it is the first entry, and
        // then the label is appended, so ["S1_ALFL"] with labelId "L7" becomes ["L7"].
        if (!TextUtils.isEmpty(this.labelId)) {
            this.labelType = "";
            if (!this.selectedLabelIds.isEmpty() && this.selectedLabelIds.get(0).equals(this.defaultLabelId)) {
                this.selectedLabelIds.clear();
            }
            this.selectedLabelIds.add(this.labelId);
        } else {
            // Without a label, the type code depends on isToDoor, and an empty selection falls
            // back to the store-wide id.
            this.labelType = getIntent().getBooleanExtra("isToDoor", false) ? "10005" : "10011";
            if (this.selectedLabelIds.isEmpty()) {
                this.selectedLabelIds.add(this.defaultLabelId);
            }
        }
        this.apiService = new IAppApiIpml();
        // Placed last so the refresh starts only after the selection and apiService are ready.
        this.refreshLayout.autoRefresh();
    }

    /**
     * With the isList extra, every label is first unchecked. Labels whose id is in the selection
     * are checked again, and the label equal to labelId is set aside unchecked and moved to the
     * front. In every case, each selected id is then passed to labelAdapter.
     */
    public final void markCheckedLabels() {
        if (getIntent().getBooleanExtra("isList", false)) {
            LabelResponse.ResultListBean favorBean = null;
            for (LabelResponse.ResultListBean bean : this.labelList) {
                bean.setChecked(false);
                for (String id : this.selectedLabelIds) {
                    if (bean.getProductCategoryId().equals(this.labelId)) {
                        favorBean = bean;
                        break;
                    }
                    if (id.equals(bean.getProductCategoryId())) {
                        bean.setChecked(true);
                        break;
                    }
                }
            }
            // The label passed in the intent is moved to the front of the list
            if (favorBean != null) {
                this.labelList.remove(favorBean);
                this.labelList.add(0, favorBean);
            }
        }
        for (String id2 : this.selectedLabelIds) {
            this.labelAdapter.setSelectedId(id2);
        }
    }

    // Falls back to the store-wide label when nothing is selected, otherwise drops it
    public final void toggleDefaultLabel() {
        if (this.selectedLabelIds.isEmpty()) {
            this.selectedLabelIds.add(this.defaultLabelId);
        } else {
            this.selectedLabelIds.remove(this.defaultLabelId);
        }
    }

    /**
     * Replaces the whole selection with one id and marks it in the strip; it does not reload the
     * products itself.
     */
    public final void selectLabel(String labelId) {
        this.selectedLabelIds.clear();
        this.selectedLabelIds.add(labelId);
        this.labelAdapter.setSelectedId(labelId);
    }

    /**
     * Linear search by category id; an id not found yields 0, so the strip scrolls to its start.
     */
    public final int indexOfLabel(String labelId) {
        for (int i = 0; i < this.labelList.size(); i++) {
            if (labelId.equals(this.labelList.get(i).getProductCategoryId())) {
                return i;
            }
        }
        return 0;
    }

    public final void loadLabelsFromServer() {
        this.apiService.labelQuery("", new IApiCallbackListener<LabelResponse>() {
            @Override
            public void onSuccess(LabelResponse result) {
                // The fresh list is saved under home_labels so later loads can read it in
                // loadCachedLabels; a failure leaves the strip unchanged.
                PreferenceStore.getDefault(ToDoorerviceActivity.this.context).putString("home_labels", JSON.toJSONString(result.getResultList()));
                ToDoorerviceActivity.this.labelList.clear();
                ToDoorerviceActivity.this.labelList.addAll(result.getResultList());
                ToDoorerviceActivity.this.markCheckedLabels();
                ToDoorerviceActivity.this.labelAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
            }
        });
    }

    public final void loadCachedLabels(boolean useCache) {
        String cachedJson = PreferenceStore.getDefault(this.context).getString("home_labels");
        // With no cached JSON, labelList stays empty, and loadData then asks the server.
        if (!TextUtils.isEmpty(cachedJson)) {
            this.labelList.clear();
            List<LabelResponse.ResultListBean> items = JSON.parseArray(cachedJson, LabelResponse.ResultListBean.class);
            this.labelList.addAll(items);
            markCheckedLabels();
            this.labelAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLabelChanged(LabelSelection selection) {
        // For TYPE_SINGLE only the first id is applied. An empty list still scrolls to position 0
        // and schedules the refresh, while a null list is ignored.
        if (selection.getType() == selection.TYPE_SINGLE) {
            if (selection.getLabels() != null) {
                int index = 0;
                Iterator<String> it2 = selection.getLabels().iterator();
                if (it2.hasNext()) {
                    String id = it2.next();
                    index = indexOfLabel(id);
                    selectLabel(id);
                }
                this.hospitalTypeRecycler.scrollToPosition(index);
                this.needsScrollToTop = true;
                return;
            }
            return;
        }
        if (selection.getType() == selection.TYPE_MULTI) {
            // For TYPE_MULTI, the category of the bean carried by the event is applied, if there
            // is one.
            if (selection.getBean() != null) {
                int index2 = indexOfLabel(selection.getBean().getProductCategoryId());
                selectLabel(selection.getBean().getProductCategoryId());
                this.hospitalTypeRecycler.scrollToPosition(index2);
                this.needsScrollToTop = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The event handlers only set this flag; the reload happens once the activity is back in
        // front.
        if (this.needsScrollToTop) {
            this.refreshLayout.autoRefresh();
            this.needsScrollToTop = false;
        }
    }

    @Override
    public void showEmpty(boolean isEmpty) {
        super.showEmpty(isEmpty);
        if (isEmpty) {
            // 0 and 8 are View.VISIBLE and View.GONE, so either the placeholder or the list shows,
            // never both.
            this.viewNoData.setVisibility(0);
            this.recyclerView.setVisibility(8);
        } else {
            this.recyclerView.setVisibility(0);
            this.viewNoData.setVisibility(8);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_labels;
    }

    @Override
    public void loadData() {
        // Labels are fetched only while the list is empty, so later refreshes reuse them: the
        // cache is tried first, and the server only when the cache yields nothing. Products are
        // reloaded on every call.
        if (this.labelList.isEmpty()) {
            loadCachedLabels(true);
            if (!this.labelList.isEmpty()) {
                this.labelAdapter.notifyDataSetChanged();
            } else {
                loadLabelsFromServer();
            }
        }
        loadProductCategories();
    }

    public final void loadProductCategories() {
        // The selection is copied into a new list, so taps that clear selectedLabelIds later do
        // not change this request's list.
        List<String> labels = new ArrayList<>();
        if (!this.selectedLabelIds.isEmpty()) {
            labels.addAll(this.selectedLabelIds);
        }
        String str = this.productStoreId;
        // Requests page pageIndex with 15 items per page; handleLoadResult gets the same pageIndex
        // to place the results.
        this.apiService.labelFilter("2", "Y", this.labelType, str, "", labels, String.valueOf(this.pageIndex), String.valueOf(15), "", new IApiCallbackListener<ProductCategoryResponse>() {
            @Override
            public void onSuccess(ProductCategoryResponse result) {
                ToDoorerviceActivity.this.handleLoadResult(ToDoorerviceActivity.this.pageIndex, result.getResultList(), ToDoorerviceActivity.this.adapter);
                ToDoorerviceActivity.this.finishRefreshing();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // On failure the refresh state is only ended, and the products already shown stay.
                ToDoorerviceActivity.this.finishRefreshing();
            }
        });
    }

    @Override
    public void initAdapter() {
        this.adapter = new ProductDescAdapter(R.layout.item_product, new ArrayList<>());
        // 0 is LinearLayoutManager.HORIZONTAL, which lays the labels out in a single scrolling
        // row.
        this.hospitalTypeRecycler.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
        // The adapter holds labelList itself, so refilling that list and calling
        // notifyDataSetChanged updates the strip.
        this.labelAdapter = new LabelAdapter(R.layout.item_label, this.labelList);
        this.hospitalTypeRecycler.setAdapter(this.labelAdapter);
        this.labelAdapter.setOnItemClickListener((itemAdapter, view, position) -> {
            // Ignore taps while the list is refreshing or loading
            if (this.refreshLayout.getState() != com.scwang.smartrefresh.layout.constant.RefreshState.None) {
                return;
            }
            String cateId = this.labelList.get(position).getProductCategoryId();
            // Tapping the label that is already selected does nothing, so no needless reload
            // starts.
            if (this.labelAdapter.getSelectedId() != null && this.labelAdapter.getSelectedId().equals(cateId)) {
                return;
            }
            this.selectedLabelIds.clear();
            this.selectedLabelIds.add(cateId);
            this.labelAdapter.setSelectedId(cateId);
            // The list now holds only the tapped id, so this removes the store-wide id: tapping
            // "S1_ALFL" leaves an empty selection and a request with no label ids, while any other
            // id is kept.
            toggleDefaultLabel();
            itemAdapter.notifyDataSetChanged();
            this.refreshLayout.autoRefresh();
        });
        this.adapter.setOnItemClickListener((itemAdapter, view, position) -> {
            ProductCategoryResponse.ResultListBean product = (ProductCategoryResponse.ResultListBean) this.adapter.getData().get(position);
            // The product's order label list is emptied before it is serialized and opened on the
            // productDetailNew web page.
            product.setOrderLabelList(new ArrayList<>());
            ActivityHelper.openWebPage(this.context, JsonUtils.toJsonWithFilter(product, new String[]{"productId"}), "productDetailNew");
        });
        ((ProductDescAdapter) this.adapter).setListener(pos -> {
            // If no user was parsed at startup the tap is ignored; otherwise the user is read
            // again so a changed authentication state is seen.
            if (this.userInfo == null) {
                return;
            }
            this.userInfo = this.gson.fromJson(PreferenceStore.getDefault(this.context.getApplicationContext()).getString("userRawString"), UserInfoResponse.class);
            if (this.userInfo == null) {
                return;
            }
            // Users with no authentication value go to the uploadPerson web page; the others get
            // the dialog loaded with the current selection and store.
            if (TextUtils.isEmpty(this.userInfo.getIsAuthentication())) {
                Intent intent = new Intent(this.context, WebActivity.class);
                intent.putExtra("url", "uploadPerson");
                intent.putExtra("params", "");
                startActivity(intent);
            } else {
                this.productPresenter.setParams(this.selectedLabelIds, "", this.productStoreId);
                this.productPresenter.reload();
            }
        });
    }
}
