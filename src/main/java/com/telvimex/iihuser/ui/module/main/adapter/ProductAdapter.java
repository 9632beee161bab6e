package com.telvimex.iihuser.ui.module.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.response.CatalogResponse;

import core.adapter.BaseQuickAdapter;
import core.adapter.BaseViewHolder;

import app.util.ImageLoadUtils;

import java.util.List;

/**
 * The products of the selected catalog category: cover, name, price, doctor and nurse icons, and a
 * reserve button whose taps go to the OnReserveClickListener with the row's position.
 */
public class ProductAdapter extends BaseQuickAdapter<CatalogResponse.CategoryInfo.ProductList, BaseViewHolder> {

    public interface OnReserveClickListener {
        void onReserveClick(int position);
    }

    public OnReserveClickListener reserveListener;

    public ProductAdapter(int layoutResId, List<CatalogResponse.CategoryInfo.ProductList> data) {
        super(layoutResId, data);
    }

    public void setOnReserveClickListener(OnReserveClickListener listener) {
        this.reserveListener = listener;
    }

    @Override
    public void convert(final BaseViewHolder helper, CatalogResponse.CategoryInfo.ProductList item) {
        ImageLoadUtils.loadNormalImage(helper.itemView.getContext(), item.getDetailImageUrl(), (ImageView) helper.getView(R.id.ivProductCover));
        helper.setText(R.id.tvProductName, item.getProductName());
        helper.setText(R.id.tvPrice, item.getTotalPrice() == null ? "" : String.valueOf(item.getTotalPrice()));
        helper.getView(R.id.ivVedio).setOnClickListener(v -> {
            if (reserveListener != null) {
                reserveListener.onReserveClick(helper.getAdapterPosition());
            }
        });
        // Each role icon shows only when its URL is set; the text says the service is provided by
        // one of them.
        boolean doctor = showIcon((ImageView) helper.getView(R.id.ivDoctor), item.getDoctorIconUrl());
        boolean nurse = showIcon((ImageView) helper.getView(R.id.ivNurse), item.getNurseIconUrl());
        helper.setText(R.id.tvProductDesc, doctor || nurse ? "提供服务" : "");
    }

    public final boolean showIcon(ImageView icon, String url) {
        boolean visible = !TextUtils.isEmpty(url);
        icon.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            ImageLoadUtils.loadFillImage(icon.getContext(), url, icon);
        }
        return visible;
    }
}
