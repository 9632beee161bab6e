/*
 * Shows the hospitals for the city code passed in the intent, fetched by a single POST with a
 * fixed store id, with load-more turned off so only one page appears. Tapping a row returns that
 * hospital to the caller as the activity result and closes the screen. The request handle is
 * disposed before each new request and on destroy.
 */
package com.telvimex.iihuser.Home;

import android.content.Intent;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.base.BaseListActivity;
import com.telvimex.iihuser.data.Constants;
import com.telvimex.iihuser.model.response.HospitalModel;
import com.telvimex.iihuser.view.TitleBar;

import app.download.RequestParams;
import app.download.RequestUtil;
import app.download.ResponseCallback;
import app.ui.adapter.HospitalAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class HospitalActivity extends BaseListActivity {

    /**
     * Holds the in-flight request; it is disposed before a new one starts and in onDestroy, so no
     * callback arrives after the screen is gone.
     */
    public Disposable requestHandle;

    public String cityCode;

    @Override
    public void setupTitleBar(TitleBar titleBar) {
        cityCode = getIntent().getStringExtra("cityCode");
        setStatusText(true);
        initToolbar("医院", R.drawable.nav_btn_arrow_black, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_title_list;
    }

    @Override
    public void initData() {

        // The endpoint is treated as one page, so only pull-to-refresh can reload it.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.autoRefresh();
    }

    @Override public void onDestroy() {
        super.onDestroy();

        RequestUtil.disposeSafely(requestHandle);
    }

    @Override
    public void loadData() {
        // Cancels any earlier request so that only the latest response updates the list.
        RequestUtil.disposeSafely(requestHandle);

        RequestParams params = new RequestParams();
        params.put("productStoreId", "SJ88888888");
        // A missing intent extra puts a null cityCode into the parameters.
        params.put("cityCode", cityCode);

        requestHandle = RequestUtil.post(new ResponseCallback<HospitalModel>(Constants.API.HOSPITAL_LIST) {
            @Override public void onError(int code, String errMsg) {
                super.onError(code, errMsg);

                finishRefreshing();
            }

            @Override public void onSuccess(HospitalModel homeModel) {
                // The list comes from getProductStoreList; finishRefreshing runs on both success
                // and error so the indicator always stops.
                handleLoadResult(pageIndex, homeModel.getProductStoreList(),adapter);

                adapter.notifyDataSetChanged();

                finishRefreshing();
            }
        },params);
    }

    @Override
    public void initAdapter() {

        adapter = new HospitalAdapter(R.layout.item_hospital, new ArrayList<>());

        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            HospitalModel.ProductStoreListBean listBean = (HospitalModel.ProductStoreListBean) adapter.getData().get(position);
            intent.putExtra("hospitalId",listBean.getStoreId());
            intent.putExtra("data",listBean);
            // -1 equals Activity.RESULT_OK; the caller receives hospitalId and the whole row as
            // "data".
            setResult(-1, intent);
            finish();
        });
    }
}
