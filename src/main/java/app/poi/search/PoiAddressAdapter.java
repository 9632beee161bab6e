package app.poi.search;

import com.amap.api.services.core.PoiItem;
import com.telvimex.iihuser.R;

import f.c.d.c.a;
import f.c.d.c.b_2;

import java.util.List;

/**
 * 地址搜索结果适配器
 */
public class PoiAddressAdapter extends a<PoiItem, b_2> {

    public PoiAddressAdapter(int layoutResId, List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void H(b_2 helper, PoiItem item) {
        // Each POI row shows its title in tvAddr1 and its snippet in tvAddr2.
        helper.f(R.id.tvAddr1, item.getTitle());
        helper.f(R.id.tvAddr2, item.getSnippet());
    }
}
