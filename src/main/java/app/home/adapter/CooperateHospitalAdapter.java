/*
 * Binds one partner-hospital card: logo, name, four action texts, a horizontal list of nearby
 * stores, a horizontal list of service modules and two title tabs. The first bind captures the two
 * RecyclerViews and the empty layout, and it builds both child adapters over the storeList and
 * hospitalList fields. refreshData later refills those same lists in place, drops modules whose
 * name contains "医院特色", switches visibility and notifies the child adapters. It depends on a bind
 * having happened first, because it uses the captured views and adapters. Taps leave through
 * OnCooperateClickListener and ItemClickListener.
 */
package app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.data.api.ApiConstants;
import com.telvimex.iihuser.model.other.HospitalTabModel;
import com.telvimex.iihuser.model.response.MainHospitalDetailModel;
import com.telvimex.iihuser.model.response.NearHospital;

import app.adapter.BaseAdapter;
import app.databinding2.MultiListBinding;
import app.image.glide.GlideUtils;
import app.net.callback.ItemClickListener;
import app.health.user.util.MapUtils;
import app.util.SystemUtils;
import app.util.ToastUtil;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 合作医院列表适配器
 */
public class CooperateHospitalAdapter extends BaseAdapter<HospitalTabModel, MultiListBinding> {

    public OnCooperateClickListener cooperateClickListener;

    public RecyclerView cooperateRecycler;
    public RecyclerView storeRecycler;

    public NearHospitalAdapter cooperateAdapter;
    public StoreModuleAdapter storeAdapter;

    /**
     * Both lists are passed to the child adapters, so they are cleared and refilled, never
     * reassigned.
     */
    public List<NearHospital.ListStoreBean> storeList = new ArrayList<>();
    public List<MainHospitalDetailModel.ListBean> hospitalList = new ArrayList<>();

    public RelativeLayout emptyView;

    /**
     * Held as text and turned into doubles only when the navigation action is tapped.
     */
    public String longitude;
    public String latitude;
    public String hospitalName;
    public String address;
    public String logoPath;
    public ItemClickListener iconClickListener;

    public CooperateHospitalAdapter(Context context) {
        super(context, new LinearLayoutHelper());
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, final MultiListBinding binding, HospitalTabModel bean) {
        // Views captured once so that refreshData can show or hide them outside a bind.
        if (cooperateRecycler == null) {
            cooperateRecycler = binding.recyclerView;
        }
        if (storeRecycler == null) {
            storeRecycler = binding.secondRecyclerView;
        }
        if (emptyView == null) {
            emptyView = binding.layoutA;
        }
        // The logo path is appended to a fixed base before ApiConstants.url; the normal drawable
        // serves as both placeholder and error image.
        GlideUtils.getManagerFromContext(context).load(ApiConstants.url("https://www.health-service.example:18999" + logoPath)).error(R.drawable.normal).placeholder(R.drawable.normal).into(binding.ivIcon);
        binding.tvFirst.setText(hospitalName);
        // These taps call cooperateClickListener directly, so setOnCooperateClickListener must be
        // called before the card can be tapped.
        binding.tvFirst.setOnClickListener(view -> cooperateClickListener.onFirstClick());
        binding.tvThird.setOnClickListener(view -> cooperateClickListener.onMoreClick());
        binding.tvSecond.setOnClickListener(view -> {
            // Navigation starts only when both coordinates are present; otherwise a toast says
            // there is no location data.
            if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                MapUtils.openNavigation(context, Double.parseDouble(longitude), Double.parseDouble(latitude));
            } else {
                ToastUtil.showToast("暂无定位数据");
            }
        });
        binding.tvFourth.setOnClickListener(view -> {
            SystemUtils.dialPhone(context, address);
        });
        // Created once over storeList; after that, refreshData only notifies it.
        if (cooperateAdapter == null) {
            cooperateAdapter = new NearHospitalAdapter(R.layout.item_cooperate, storeList);
            binding.recyclerView.setNestedScrollingEnabled(false);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            binding.recyclerView.setAdapter(cooperateAdapter);
            cooperateAdapter.setListener(index -> cooperateClickListener.onItemClick(index));
        }
        if (storeAdapter == null) {
            storeAdapter = new StoreModuleAdapter(context);
            binding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            binding.secondRecyclerView.setAdapter(storeAdapter);
            // Receives the hospitalList field itself, which refreshData refills and filters.
            storeAdapter.setItems(hospitalList);
            storeAdapter.setOnItemClickListener((view, pos) -> {
                if (iconClickListener != null) {
                    iconClickListener.onItemClick(view, pos);
                }
            });
        }
        // Title and subtitle work as a two-way tab: the tapped one gets the select style, the
        // other the unselect style, and the listener receives true for the title and false for the
        // subtitle.
        binding.tvTitle.setOnClickListener(view -> {
            binding.tvTitle.setTextAppearance(context, R.style.cooperate_select);
            binding.tvSubtitle.setTextAppearance(context, R.style.cooperate_unselect);
            cooperateClickListener.onTabSelected(true);
        });
        binding.tvSubtitle.setOnClickListener(view -> {
            binding.tvSubtitle.setTextAppearance(context, R.style.cooperate_select);
            binding.tvTitle.setTextAppearance(context, R.style.cooperate_unselect);
            cooperateClickListener.onTabSelected(false);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.items_cooperate_hospital;
    }

    @Override
    public boolean isEmptyState() {
        return true;
    }

    public List<MainHospitalDetailModel.ListBean> getHospitalList() {
        return hospitalList;
    }

    /**
     * lat comes before lon in the parameters; each is stored in its matching field. nearHospital
     * and hospitalDetail must be non-null.
     */
    public void refreshData(String name, String logo, String lat, String lon, String addr, NearHospital nearHospital, List<MainHospitalDetailModel.ListBean> hospitalDetail) {
        hospitalName = name;
        logoPath = logo;
        longitude = lon;
        latitude = lat;
        address = addr;
        storeList.clear();
        storeList.addAll(nearHospital.getListStore());
        hospitalList.clear();
        hospitalList.addAll(hospitalDetail);
        // After a removal, i is stepped back so that the element which moved into slot i is also
        // checked. For example, with [A, X, Y] where X and Y match: X is removed at 1, i becomes 0
        // and then 1 again, and Y is checked and removed.
        for (int i = 0; i < hospitalList.size(); i++) {
            if (hospitalList.get(i).getExtendName().contains("医院特色")) {
                hospitalList.remove(i--);
            }
        }
        // With no stores, the empty layout replaces the store row.
        if (storeList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            cooperateRecycler.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            cooperateRecycler.setVisibility(View.VISIBLE);
            cooperateAdapter.notifyDataSetChanged();
        }
        // The module row is hidden when nothing is left after filtering.
        if (hospitalList.size() == 0) {
            storeRecycler.setVisibility(View.GONE);
        } else {
            storeRecycler.setVisibility(View.VISIBLE);
            storeAdapter.notifyDataSetChanged();
        }
        // Rebinds the card itself so the new name, logo and coordinates appear.
        notifyDataSetChanged();
    }

    public void setOnCooperateClickListener(OnCooperateClickListener listener) {
        cooperateClickListener = listener;
    }

    public void setOnIconClickListener(ItemClickListener listener) {
        this.iconClickListener = listener;
    }

    public interface OnCooperateClickListener {
        void onFirstClick();

        void onMoreClick();

        void onItemClick(int index);

        void onTabSelected(boolean isPrimary);
    }

}
