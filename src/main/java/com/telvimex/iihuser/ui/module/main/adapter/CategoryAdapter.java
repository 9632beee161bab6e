package com.telvimex.iihuser.ui.module.main.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.response.CatalogResponse;

import app.adapter.BaseAdapter;
import app.databinding2.NameBarBinding;

import java.util.List;

/**
 * The catalog's category column. The one category whose id matches selectedCategoryId is
 * highlighted.
 */
public class CategoryAdapter extends BaseAdapter<CatalogResponse.CategoryInfo, NameBarBinding> {

    public String selectedCategoryId = "";

    public CategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_escort_cate;
    }

    /**
     * Keeps the caller's list, so refilling it and calling notifyDataSetChanged shows the change.
     */
    public void setData(List<CatalogResponse.CategoryInfo> data) {
        setItems(data);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, NameBarBinding binding, CatalogResponse.CategoryInfo item) {
        boolean isSelected = selectedCategoryId != null && selectedCategoryId.equals(item.getProductCategoryId());
        binding.nameView.setText(item.getCategoryName());
        binding.nameView.setBackgroundResource(isSelected ? R.drawable.nan_green_round_bg : 0);
        binding.nameView.setTextColor(isSelected ? Color.WHITE : Color.parseColor("#333333"));
    }

    /**
     * Redraws every row, since the previously selected one must lose its highlight too.
     */
    public void setSelectedCategoryId(String selectedCategoryId) {
        this.selectedCategoryId = selectedCategoryId;
        notifyDataSetChanged();
    }
}
