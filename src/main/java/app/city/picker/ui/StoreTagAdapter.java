/*
 * Renders each store as a tag, inflating a fresh view per call and labelling it with the store's
 * nickname or, when that is empty, its store name. The tag whose store id equals selectedStoreId
 * gets a colored fill with white text, and all others a white fill with dark text;
 * setSelectedStoreId stores the id and re-renders.
 */
package app.city.picker.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.model.response.HospitalModel;
import com.telvimex.rtc.widget.StrokeColorText;
import com.zhy.view.flowlayout.FlowLayout;

import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class StoreTagAdapter extends TagAdapter<HospitalModel.ProductStoreListBean> {
    public String selectedStoreId;

    public StoreTagAdapter(List<HospitalModel.ProductStoreListBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, HospitalModel.ProductStoreListBean store) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_store, parent, false);
        StrokeColorText textView = itemView.findViewById(R.id.tvTag);
        String text = TextUtils.isEmpty(store.getNickName()) ? store.getStoreName() : store.getNickName();
        textView.setText(text);

        // An empty or null selection highlights no tag.
        if (!TextUtils.isEmpty(selectedStoreId) && selectedStoreId.equals(store.getStoreId())) {
            textView.setColor(Color.parseColor("#1DBA89"));
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setColor(Color.WHITE);
            textView.setTextColor(Color.parseColor("#333333"));
        }
        return itemView;
    }

    public void setSelectedStoreId(String selectedStoreId) {
        this.selectedStoreId = selectedStoreId;
        // Makes the flow layout rebuild its tag views with the new highlight.
        notifyDataChanged();
    }
}
