package com.telvimex.iihuser.ui.module.main.adapter;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.response.CatalogResponse;

import core.adapter.BaseQuickAdapter;
import core.adapter.BaseViewHolder;

import java.util.List;
import java.util.Locale;

/**
 * Stores offered when a catalog is empty: name, address and distance. The distance comes in
 * meters and is shown in kilometers, e.g. 1500 as "1.50km"; a store without one shows none.
 */
public class StoreInfoAdapter extends BaseQuickAdapter<CatalogResponse.StoreInfo, BaseViewHolder> {

    public StoreInfoAdapter(int layoutResId, List<CatalogResponse.StoreInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CatalogResponse.StoreInfo item) {
        helper.setText(R.id.tvName, item.getStoreName());
        helper.setText(R.id.tvAddr, item.getAddress());
        helper.setText(R.id.tvDistance, item.getDistance() == null ? ""
                : String.format(Locale.getDefault(), "%.2f", item.getDistance() / 1000) + "km");
    }
}
