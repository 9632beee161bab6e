/*
 * Lists products filtered by a selected label, with a horizontal label strip above them. initData
 * takes the store id and any preselected ids from the intent, falling back to the store's default
 * id, and starts a refresh. loadData fills the strip from the "home_labels" preference or from
 * labelQuery, then asks labelFilter for a page of products. labelCodes holds the selection and is
 * shared by the filter request, the strip highlight, AllLabelsActivity and the order dialog. A
 * strip tap reloads at once, while a LabelSelection event reloads on the next onResume.
 */
package com.telvimex.iihuser.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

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
import app.util.UiUtils;
import app.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
*
 * 标签点击后的跳转页面
 *
* */
public class LabelsDetailActivity extends BaseListActivity {
    public Gson gson;
    public IAppApiIpml apiService;

    @BindView(R.id.hospital_type_recycler)
    public RecyclerView hospitalTypeRecycler;

    @BindView(R.id.viewNoData)
    public View viewNoData;

    @BindView(R.id.viewSheet)
    public View viewSheet;


    @BindView(R.id.viewSearch)
    public View viewSearch;


    @BindView(R.id.titleBar)
    public TitleBar titleBar;


    @BindView(R.id.vProgress)
    public View mLine;

    @BindView(R.id.viewMore)
    public View viewMore;

    public LabelAdapter tagAdapter;
    public boolean isCommon;
    public String productStoreId;
    /**
     * Selected category ids sent to labelFilter. initData seeds it from the "labellist" extra, and
     * a strip tap or an event leaves at most one id.
     */
    public ArrayList<String> labelCodes = new ArrayList<>();
    public UserInfoResponse userInfo;
    public List<LabelResponse.ResultListBean> labelList = new ArrayList<>();
    public DoctorSelectDialog orderHelper;
    /**
     * productStoreId plus "_ALFL", so store "S1" gives "S1_ALFL". It is used when no other label
     * is chosen.
     */
    public String defaultLabelId = "";
    /**
     * Set by onLabelChanged and cleared by onResume, so a selection made on another screen reloads
     * products once this one is shown again.
     */
    public boolean refresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_escort;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = findViewById(R.id.mRecyclerView);
    }

    @Override
    public void setupTitleBar(TitleBar bar) {
        isCommon = getIntent().getBooleanExtra("isCommon", false);

        gson = new Gson();
        PreferenceStore preferences = PreferenceStore.getDefault(context.getApplicationContext());
        String rawString = preferences.getString("userRawString");
        userInfo = gson.fromJson(rawString, UserInfoResponse.class);
        orderHelper = new DoctorSelectDialog(context);


        // EventBus rejects a second register of the same subscriber, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setStatusText(true);

        viewSheet.setOnClickListener(v -> {
            Intent intent = new Intent(context, AllLabelsActivity.class);
            // AllLabelsActivity receives the strip labels as JSON plus the current selection and
            // the default id, the same data viewMore sends.
            intent.putExtra("data", JSON.toJSONString(labelList));
            intent.putStringArrayListExtra("labellist", labelCodes);
            intent.putExtra("cateId", defaultLabelId);
            startActivity(intent);
        });

        viewSearch.setOnClickListener(v -> {
            // Started without a "type" extra, so a result tapped there comes back as a
            // LabelSelection event rather than as a new detail screen.
            startActivity(new Intent(context, LabelSearchActivity.class));
        });

        titleBar.setTitle("症状");
        titleBar.setImageLeft(R.drawable.nav_btn_arrow_black);
        titleBar.getLeftBg().setOnClickListener(v -> onBackPressed());

        hospitalTypeRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mLine == null) return;
                float density = getDisplayDensity();
                // Scrollable width plus 10dp and 5px, less UiUtils.screenSize(context).x. E.g. range 1500,
                // density 2, x 1080 gives 445; scrolling 445px puts the indicator at the far end.
                float range = recyclerView.computeHorizontalScrollRange() + density * 10 + 5 -
                        UiUtils.screenSize(context).x;
                // offset is a field, so it sums dx over every callback and holds the strip's total
                // horizontal scroll.
                offset += dx;
                float proportion = offset / range;
                // Distance the marker can travel. With a 300px parent and a 60px marker, move is
                // 240, so offset 445 over range 445 translates it 240px to the far end.
                int move = ((ViewGroup) mLine.getParent()).getWidth() - mLine.getWidth();
                mLine.setTranslationX(move * proportion);
            }
        });

        viewMore.setOnClickListener(v -> {
            Intent intent = new Intent(context, AllLabelsActivity.class);
            intent.putExtra("data", JSON.toJSONString(labelList));
            intent.putStringArrayListExtra("labellist", labelCodes);
            intent.putExtra("cateId", defaultLabelId);
            startActivity(intent);
        });
    }

    @Override
    public void showEmpty(boolean isEmpty) {
        super.showEmpty(isEmpty);
        if (isEmpty) {
            viewNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        productStoreId = getIntent().getStringExtra("productStoreId");
        defaultLabelId = productStoreId + "_ALFL";
        // A missing extra becomes an empty list, and an empty list gets the default id, so the
        // first request always carries at least one id.
        labelCodes = getIntent().getStringArrayListExtra("labellist");
        if (labelCodes == null) {
            labelCodes = new ArrayList<>();
        }
        if (labelCodes.isEmpty()) {
            labelCodes.add(defaultLabelId);
        }
        apiService = new IAppApiIpml();

        refreshLayout.autoRefresh();
    }

    @Override
    public void loadData() {
        // Labels load once: from the cache first, then from the server only when the cache gave
        // nothing. The server call is asynchronous, so labelList can still be empty when products
        // are requested, but loadProducts reads only labelCodes.
        if (labelList.isEmpty()) {
            loadCachedLabels(true);
            if (labelList.isEmpty()) {
                loadLabelsFromServer();
            }
        }
        loadProducts();
    }

    @Override
    public void initAdapter() {
        // adapter, an inherited field, holds the products, while tagAdapter holds the strip
        // labels.
        adapter = new ProductDescAdapter(R.layout.item_product, new ArrayList<>());
        hospitalTypeRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        tagAdapter = new LabelAdapter(R.layout.item_home_tag_label, labelList);
        hospitalTypeRecycler.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // Taps are ignored unless refreshLayout is idle, so labelCodes cannot change while a
            // request for the old selection is pending.
            if (refreshLayout.getState() != com.scwang.smartrefresh.layout.constant.RefreshState.None) return;
            selectLabel(labelList.get(position).getProductCategoryId());
            // After selectLabel the list holds one id, so this removes it only when it is the
            // default. Tapping "S1_ALFL" leaves labelCodes empty, and products are then requested
            // with no ids.
            toggleDefaultLabel();
            refreshLayout.autoRefresh();
        });
        adapter.setOnItemClickListener((adapter12, view, position) -> {
            ProductCategoryResponse.ResultListBean item = (ProductCategoryResponse.ResultListBean) adapter.getData().get(position);
            // The order label list is emptied before the item is turned into JSON with the
            // "productId" filter for the "productDetailNew" web page.
            item.setOrderLabelList(new ArrayList<>());
            String[] args = {"productId"};
            ActivityHelper.openWebPage(context, JsonUtils.toJsonWithFilter(item, args), "productDetailNew");
        });

        ((ProductDescAdapter) adapter).setListener(isLongTouch -> {
            // User info is re-read from preferences on each call. An empty isAuthentication opens
            // the "uploadPerson" web page. Otherwise the dialog is given the current labelCodes
            // and store id and reloaded.
            if (userInfo == null) return;
            PreferenceStore preferences = PreferenceStore.getDefault(context.getApplicationContext());
            String rawString = preferences.getString("userRawString");
            userInfo = gson.fromJson(rawString, UserInfoResponse.class);
            if (userInfo == null) return;
            if (TextUtils.isEmpty(userInfo.getIsAuthentication())) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", "uploadPerson");
                intent.putExtra("params", "");
                startActivity(intent);
            } else {
                orderHelper.setParams(labelCodes, "", productStoreId);
                orderHelper.reload();
            }
        });
    }

    public final void selectLabel(String labelId) {
        labelCodes.clear();
        labelCodes.add(labelId);

        tagAdapter.setSelectedId(labelId);
    }

    public final void showLabelList(List<LabelResponse.ResultListBean> resultList) {
        labelList.clear();
        labelList.addAll(resultList);
        tagAdapter.notifyDataSetChanged();

        // The loop stops after the first code, so only that code is highlighted and scrolled to.
        // With no codes, or with a code not in the list, the strip scrolls to position 0.
        int index = 0;
        for (String s : labelCodes) {
            index = indexOfLabel(s);
            tagAdapter.setSelectedId(s);
            break;
        }
        hospitalTypeRecycler.scrollToPosition(index);
    }

    public final void loadProducts() {
        // labelCodes is copied into a new list for the request. The page size is fixed at 10, and
        // the page number comes from the inherited pageIndex.
        List<String> selectedIds = new ArrayList<>();
        if (!labelCodes.isEmpty()) {
            selectedIds.addAll(labelCodes);
        }

        apiService.labelFilter(
                "2",
                isCommon ? "Y" : "N",
                "",
                productStoreId,
                "",
                selectedIds,
                String.valueOf(pageIndex),
                String.valueOf(10),
                "",
                new IApiCallbackListener<ProductCategoryResponse>() {
                    @Override
                    public void onSuccess(ProductCategoryResponse response) {
                        handleLoadResult(pageIndex, response.getResultList(), adapter);
                        // Both callbacks call finishRefreshing, so a failed request ends the
                        // refresh the same way a successful one does, only without new data.
                        finishRefreshing();
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        finishRefreshing();
                    }
                });
    }

    public final void loadCachedLabels(boolean showAnyway) {
        // Reads the JSON that loadLabelsFromServer stores. A missing or empty value leaves
        // labelList untouched, which sends loadData on to the server.
        String text = PreferenceStore.getDefault(context).getString("home_labels");
        if (!TextUtils.isEmpty(text)) {
            labelList.clear();
            showLabelList(JSON.parseArray(text, LabelResponse.ResultListBean.class));
        }
    }

    public float offset = 0;

    /**
     * Density scales dp to px in the indicator range: at density 2, the 10dp there adds 20px.
     */
    public final float getDisplayDensity() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(metrics);
        }
        return metrics.density;
    }

    /**
     * Returns the first position whose category id equals labelId, or 0 so callers scroll to the
     * start. labelId must not be null, since equals is called on it.
     */
    public final int indexOfLabel(String labelId) {
        int defIndex = 0;
        for (int i = 0; i < labelList.size(); i++) {
            if (labelId.equals(labelList.get(i).getProductCategoryId())) return i;
        }
        return defIndex;
    }

    /**
     * An empty selection gets the default id back. Otherwise the default id is dropped if present.
     */
    public final void toggleDefaultLabel() {
        if (labelCodes.isEmpty()) {
            labelCodes.add(defaultLabelId);
        } else {
            labelCodes.remove(defaultLabelId);
        }
    }

    public final void loadLabelsFromServer() {
        // The labels are cached under "home_labels" before display, so later openings take them
        // from loadCachedLabels. A failure leaves the strip empty, and the next loadData tries
        // again.
        apiService.labelQuery("", new IApiCallbackListener<LabelResponse>() {
            @Override
            public void onSuccess(LabelResponse labelResponse) {
                PreferenceStore.getDefault(context).putString4("home_labels",
                        JSON.toJSONString(labelResponse.getResultList()));
                showLabelList(labelResponse.getResultList());
            }

            @Override
            public void onFailure(String code, String message) {

            }
        });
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
        if (selection.getType() == selection.TYPE_SINGLE) {
            if (selection.getLabels() != null) {
                int index = 0;
                for (String s : selection.getLabels()) {
                    index = indexOfLabel(s);
                    selectLabel(s);
                    break;
                }
                hospitalTypeRecycler.scrollToPosition(index);
                refresh = true;
            }
        } else if (selection.getType() == selection.TYPE_MULTI) {
            if (selection.getBean() == null) return;
            int index = indexOfLabel(selection.getBean().getProductCategoryId());
            selectLabel(selection.getBean().getProductCategoryId());
            hospitalTypeRecycler.scrollToPosition(index);
            refresh = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refresh) {
            refreshLayout.autoRefresh();
            refresh = false;
        }
    }
}
