/*
 * Binds city rows: a row with mode type 0 shows the city name and footer, and any other row shows
 * its tag as a subtitle. After setStores, the row whose position equals getType() also shows a
 * flow of store tags, highlighted by selectedStoreId, with clicks reported to tagClickListener;
 * clearItems hides that flow again.
 */
package app.city.picker.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.model.response.CityModel;
import com.telvimex.iihuser.model.response.HospitalModel;

import app.adapter.BaseAdapter;
import app.databinding2.BaseFlowTagBinding;
import app.net.callback.StoreClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists cities with an optional row of store tags; the tag row appears only at getType() and only
 * after setStores has run.
 */
public class CityAdapter extends BaseAdapter<CityModel, BaseFlowTagBinding> {
    /**
     * Filled in place by setStores and emptied by clearItems, so the tag adapter built over it
     * keeps using the same list.
     */
    public List<HospitalModel.ProductStoreListBean> stores = new ArrayList<>();
    public StoreClickListener tagClickListener;
    public StoreTagAdapter storeAdapter;
    public String selectedStoreId;
    /**
     * Set by setStores and reset by clearItems; the tag flow shows only while it is true.
     */
    public boolean hasStores;

    public CityAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final int position, BaseFlowTagBinding binding, final CityModel item) {
        if (item.getModeType() == 0) {
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.subtitleText.setVisibility(View.GONE);
            binding.titleText.setText(item.getName());
        } else {
            binding.footerLayout.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setText(item.getTags());
        }

        if (hasStores && position == getType()) {
            binding.tagFlow.setVisibility(View.VISIBLE);
            // Created on the first qualifying bind and reused afterwards, so tag data and
            // selection stay on one adapter.
            if (storeAdapter == null) {
                storeAdapter = new StoreTagAdapter(stores);
            }
            binding.tagFlow.setAdapter(storeAdapter);
            // Re-applied on each bind so a changed selectedStoreId shows after
            // notifyDataSetChanged.
            storeAdapter.setSelectedStoreId(selectedStoreId);
            binding.tagFlow.setOnTagClickListener((view, position1, parent) -> {
                if (tagClickListener != null) {
                    // Reports the tag index, the row position captured at bind time, the tapped
                    // store and that row's city; returning true consumes the click.
                    tagClickListener.onStoreClick(view, position1, position, stores.get(position1), items.get(position));
                }
                return true;
            });
        } else {
            // Hidden on every other row so a recycled view does not keep the tag flow.
            binding.tagFlow.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_city;
    }

    public void setSelectedStoreId(String selectedStoreId) {
        this.selectedStoreId = selectedStoreId;
        notifyDataSetChanged();
    }

    public void setStores(List<HospitalModel.ProductStoreListBean> datas) {
        this.hasStores = true;
        this.stores.clear();
        this.stores.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Takes the store tag row away again, for example while the city list reloads.
     */
    public void clearItems() {
        this.hasStores = false;
        this.stores.clear();
        notifyDataSetChanged();
    }

    public void setOnCityTagClickListener(StoreClickListener clickListener) {
        this.tagClickListener = clickListener;
    }
}
