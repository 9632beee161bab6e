/*
 * Lists the doctors of one store, paged through DoctorListPresenter, with the store id read from
 * the intent. initListeners shows loading and fetches the current page. Results arrive in
 * listResult, which keeps them in doctorList and passes them to onDataResult with the adapter.
 * Tapping an appointment opens the doctorDetail web page with that doctor as JSON, while tapping a
 * card opens LabelActivity for the same store.
 */
package com.telvimex.iihuser.ui.module.doctor.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.model.response.DoctorModel;
import com.telvimex.iihuser.ui.activity.base.BaseListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.net.callback.DoctorListView;
import app.databinding2.TitleRecyclerBaseBinding;
import app.doctor.ui.adapter.DoctorAdapter;
import app.search.presenter.DoctorListPresenter;
import app.util.ActivityHelper;
import com.alibaba.android.vlayout.DelegateAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoctorActivity extends BaseListActivity<DoctorListPresenter, TitleRecyclerBaseBinding> implements DoctorListView {

    public String storeId;
    public DoctorAdapter doctorAdapter;
    /**
     * Latest result list, replaced on each listResult; the click handlers index into it by adapter
     * position.
     */
    public List<DoctorModel.ResultListBean> doctorList;

    @Override
    public int setLayoutId() {
        return R.layout.activity_doctor;
    }

    @Override
    public void loadData() {
        // pageIndex is kept by the base list activity; storeId comes from the "productStoreId"
        // extra read in initView.
        presenter.loadDoctors(pageIndex, storeId);
    }

    @Override
    public void initItems(List<DelegateAdapter.Adapter> delegates) {
        doctorAdapter = new DoctorAdapter(mContext);
        delegates.add(doctorAdapter);
        doctorAdapter.setItems(new ArrayList<>());
        doctorAdapter.setItemListner(new DoctorAdapter.DoctorClickListener() {
            @Override
            public void onAppointmentClick(int position) {
                // Wraps the doctor under the "doctorInfo" key and serializes it with the features
                // that write map null values, so null fields still appear in the JSON the web page
                // receives.
                Map<String, Object> map = new HashMap<>();
                map.put("doctorInfo", doctorList.get(position));
                ActivityHelper.openWebPage(mContext, JSON.toJSONString(map, SerializerFeature.WRITE_MAP_NULL_FEATURES), "doctorDetail");
            }

            @Override
            public void onCardClick(int position) {
                // Opens the label list for this store, under the "productStoreId" key that
                // LabelActivity reads.
                Bundle bundle = new Bundle();
                bundle.putString("productStoreId", storeId);
                ActivityHelper.startActivityWithBundle(mContext, LabelActivity.class, bundle);
            }
        });
    }

    @Override
    public void initListeners() {
        showLoading();
        loadData();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mBinding.recyclerView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    public void initView() {
        presenter = new DoctorListPresenter(this);

        storeId = getIntent().getStringExtra("productStoreId");
        getIntent().getStringExtra("hospitalName");
    }

    @Override
    public void listResult(List<DoctorModel.ResultListBean> result) {
        hideLoading();
        // Replaces the stored list rather than appending to it, before the base class renders this
        // page.
        doctorList = result;
        onDataResult(pageIndex, result, doctorAdapter);
    }

    @Override
    public void onReload() {
        super.onReload();
        showLoading();
        loadData();
    }
}
