/*
 * Binds hospital store rows with a name and a picture. Rows without an image URL get a bundled
 * placeholder; the others load their URL through ImageLoadUtils.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.model.response.HospitalModel;

import core.adapter.BaseQuickAdapter;
import core.adapter.BaseViewHolder;

import app.util.ImageLoadUtils;

import java.util.List;

public class HospitalAdapter extends BaseQuickAdapter<HospitalModel.ProductStoreListBean, BaseViewHolder> {


    public HospitalAdapter(int layoutResId, List<HospitalModel.ProductStoreListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HospitalModel.ProductStoreListBean item) {

        TextView tvHospitalName = helper.getView(R.id.tvHospitalName);

        final ImageView imageView = helper.getView(R.id.ivHospital);

        // TextUtils.isEmpty treats both null and "" as missing, so neither reaches the image
        // loader.
        if (TextUtils.isEmpty(item.getImgUrl())) {
            imageView.setImageResource(R.drawable.normal);
        } else {
            // The image view's own context is used for loading, so the adapter keeps no Context of
            // its own.
            ImageLoadUtils.loadFillImage(imageView.getContext(), item.getImgUrl(), imageView);
        }

        tvHospitalName.setText(item.getStoreName());
    }


}
