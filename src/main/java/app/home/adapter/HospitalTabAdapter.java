/*
 * Binds one hospital-detail card with two modes. After setHospitalList receives a non-empty list,
 * the card shows a two-column grid of service modules; otherwise it shows the recommended doctors
 * of the store at currentTab. setStoreList feeds the stores to the tab view. selectTab moves
 * currentTab and refills the doctor adapter from that store. Tab clicks are only reported to the
 * RefreshListener as onLoadMore with the index. Both child adapters are built on the first bind
 * and kept. An empty-state view appears when there are neither doctors nor modules.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.model.other.HospitalTabModel;
import com.telvimex.iihuser.model.response.HospitalModel;
import com.telvimex.iihuser.model.response.MainHospitalDetailModel;
import com.telvimex.iihuser.model.response.StoreDoctorModel;
import com.telvimex.iihuser.view.HospitalTabView;

import app.adapter.BaseAdapter;
import app.databinding2.HospitalDetailBaseBinding;
import app.net.callback.ItemClickListener;
import app.net.callback.RefreshListener;
import app.util.ActivityHelper;
import app.util.CollectionUtils;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 医院页签列表适配器
 */
public class HospitalTabAdapter extends BaseAdapter<HospitalTabModel, HospitalDetailBaseBinding> {

    public ItemClickListener iconClickListener;
    public RefreshListener tabChangeListener;
    public HospitalTabView tabView;

    /**
     * True only if the latest setHospitalList list was non-empty; it chooses module mode in
     * bindItem.
     */
    public boolean hasHospitals;
    /**
     * Index into storeList, used by bind, the doctor click and selectTab; it must stay within
     * storeList's size.
     */
    public int currentTab;
    public View emptyTipView;

    public List<HospitalModel.ProductStoreListBean> storeList;
    /**
     * One instance for the adapter's whole life; the module adapter is given this list.
     */
    public List<MainHospitalDetailModel.ListBean> hospitalList = new ArrayList<>();

    public StoreModuleAdapter hospitalAdapter;
    public RecommendDoctorAdapter doctorAdapter;

    public HospitalTabAdapter(Context context) {
        super(context, new LinearLayoutHelper());
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, final HospitalDetailBaseBinding binding, HospitalTabModel bean) {
        tabView = binding.tabView;
        // A tab click does not change currentTab itself; only selectTab does.
        tabView.setOnTabClickListener(positionIndex -> {
            if (tabChangeListener != null) {
                tabChangeListener.onLoadMore(positionIndex);
            }
        });
        binding.moreContainer.setOnClickListener(view -> {
            tabChangeListener.onRefresh();
        });
        // The base-class click on moreIcon reports position 0.
        bindClick(binding.moreIcon, 0);
        if (hospitalAdapter == null) {
            hospitalAdapter = new StoreModuleAdapter(context);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            binding.modulesList.setLayoutManager(layoutManager);
            binding.modulesList.setAdapter(hospitalAdapter);
            // Same filter as setHospitalList, with the index stepped back after each removal so no
            // element is skipped.
            for (int i = 0; i < hospitalList.size(); i++) {
                if (hospitalList.get(i).getExtendName().contains("医院特色")) {
                    hospitalList.remove(i--);
                }
            }
            hospitalAdapter.setItems(hospitalList);
            hospitalAdapter.setOnItemClickListener((view, pos) -> {
                if (iconClickListener != null) {
                    iconClickListener.onItemClick(view, pos);
                }
            });
        }
        // Doctors of the current store, or null when there are no stores.
        List<StoreDoctorModel> nameList = CollectionUtils.isNullOrEmpty(storeList) ? null : storeList.get(currentTab).getDoctorsList();
        // The content area is hidden only when both the modules and the current store's doctors
        // are empty.
        binding.contentView.setVisibility(CollectionUtils.isNullOrEmpty(hospitalList) && CollectionUtils.isNullOrEmpty(nameList) ? View.GONE : View.VISIBLE);
        if (doctorAdapter == null) {
            doctorAdapter = new RecommendDoctorAdapter(context);
            // Starts with an empty list; doctors are filled in by selectTab, not by bind.
            doctorAdapter.setItems(new ArrayList<>());
            doctorAdapter.setOnItemClickListener((view, pos) -> {
                HashMap<String, Object> params = new HashMap<>();
                // The store name is copied into the doctor first, so the detail page receives it.
                // The map {"doctorInfo": doctor} is then sent as JSON to the "doctorDetail" web
                // page.
                storeList.get(currentTab).getDoctorsList().get(pos).setStoreName(storeList.get(currentTab).getStoreName());
                params.put("doctorInfo", storeList.get(currentTab).getDoctorsList().get(pos));
                ActivityHelper.openWebPage(context, JSON.toJSONString(params), "doctorDetail");
            });
            binding.doctorsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            binding.doctorsList.setAdapter(doctorAdapter);
        }
        // Module mode hides the doctor title bar and list.
        if (hasHospitals) {
            binding.titleBar.setVisibility(View.GONE);
            binding.doctorsList.setVisibility(View.GONE);
            binding.modulesList.setVisibility(View.VISIBLE);
            hospitalAdapter.notifyDataSetChanged();
        } else {
            binding.modulesList.setVisibility(View.GONE);
            // Doctor mode shows the "推荐医生" title and the list only when the current store has
            // doctors; otherwise they keep their previous visibility.
            if (!CollectionUtils.isNullOrEmpty(storeList) && !CollectionUtils.isNullOrEmpty(storeList.get(currentTab).getDoctorsList())) {
                binding.nameText.setText("推荐医生");
                binding.titleBar.setVisibility(View.VISIBLE);
                binding.doctorsList.setVisibility(View.VISIBLE);
            }
        }
        emptyTipView = binding.noDataView;
        // This check looks at the doctor adapter's items, which only selectTab fills, so before
        // the first selectTab it counts as no doctors.
        if (CollectionUtils.isNullOrEmpty(doctorAdapter.getItems()) && CollectionUtils.isNullOrEmpty(hospitalList)) {
            emptyTipView.setVisibility(View.VISIBLE);
        } else {
            emptyTipView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.items_hospital_tab;
    }

    @Override
    public boolean isEmptyState() {
        return true;
    }

    public List<MainHospitalDetailModel.ListBean> getHospitalList() {
        return hospitalList;
    }

    /**
     * Does nothing until a bind has captured tabView. After that, storeList must be non-null and
     * position must be within its range.
     */
    public void selectTab(int position) {
        if (tabView == null) {
            return;
        }
        tabView.setCurrentTab(position);
        currentTab = position;
        if (doctorAdapter != null) {
            // onStoreChanged only triggers a rebind; the actual doctor items are replaced below.
            doctorAdapter.onStoreChanged(storeList.get(position));
            doctorAdapter.getItems().clear();
            if (storeList.get(position).getDoctorsList() != null) {
                List<StoreDoctorModel> list = storeList.get(position).getDoctorsList();
                doctorAdapter.getItems().addAll(list);
            }
            doctorAdapter.notifyDataSetChanged();
        }
        if (emptyTipView != null && doctorAdapter != null) {
            // Unlike bindItem, this check uses hasHospitals rather than the contents of
            // hospitalList.
            if (CollectionUtils.isNullOrEmpty(doctorAdapter.getItems()) && !hasHospitals) {
                emptyTipView.setVisibility(View.VISIBLE);
            } else {
                emptyTipView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps the caller's list reference. The tab view is updated only if a bind has already
     * captured it.
     */
    public void setStoreList(List<HospitalModel.ProductStoreListBean> list) {
        this.storeList = list;
        if (tabView != null) {
            tabView.setTabsData(list);
        }
        notifyDataSetChanged();
    }

    public void setHospitalList(List<MainHospitalDetailModel.ListBean> list) {
        // A null or empty list clears the modules and switches the card to doctor mode.
        hasHospitals = !CollectionUtils.isNullOrEmpty(list);
        hospitalList.clear();
        if (hasHospitals) {
            // Removes matching entries from the caller's own list before copying it, so the caller
            // sees the filtered list.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getExtendName().contains("医院特色")) {
                    list.remove(i--);
                }
            }
            hospitalList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnIconClickListener(ItemClickListener listener) {
        this.iconClickListener = listener;
    }

    public void setOnTabChangeListener(RefreshListener listener) {
        this.tabChangeListener = listener;
    }
}
