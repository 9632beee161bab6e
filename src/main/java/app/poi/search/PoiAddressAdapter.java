/*
 * Shows point-of-interest search results in a list, one row per PoiItem, with its title and
 * snippet.
 */
package app.poi.search;

import com.amap.api.services.core.PoiItem;
import com.telvimex.iihuser.R;

import core.adapter.BaseQuickAdapter;
import core.adapter.BaseViewHolder;

import java.util.List;

/**
 * 地址搜索结果适配器
 */
public class PoiAddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public PoiAddressAdapter(int layoutResId, List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PoiItem item) {
        // The title fills tvAddr1 and the snippet fills tvAddr2 in the row layout given to the
        // constructor.
        helper.setText(R.id.tvAddr1, item.getTitle());
        helper.setText(R.id.tvAddr2, item.getSnippet());
    }
}
