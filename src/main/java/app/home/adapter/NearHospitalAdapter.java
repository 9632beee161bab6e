/*
 * Lists nearby hospitals. Each row loads the store image from a fixed image host, using a default
 * drawable as both placeholder and error image, and shows the store name. Row clicks are forwarded
 * as adapter positions to one OnHospitalClickListener.
 */
package app.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.data.api.ApiConstants;
import com.telvimex.iihuser.model.response.NearHospital;

import app.image.glide.GlideUtils;
import core.adapter.BaseQuickAdapter;
import core.adapter.BaseViewHolder;

import java.util.List;

public class NearHospitalAdapter extends BaseQuickAdapter<NearHospital.ListStoreBean, BaseViewHolder> {
    public OnHospitalClickListener listener;

    public NearHospitalAdapter(int layoutResId, @Nullable List<NearHospital.ListStoreBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, NearHospital.ListStoreBean item) {
        // getImgUrl is appended to a fixed host prefix, and the result goes through
        // ApiConstants.url before Glide loads it.
        GlideUtils.getManagerFromContext(helper.itemView.getContext())
                .load(ApiConstants.url("https://images.example:18999" + item.getImgUrl()))
                .error(R.drawable.normal)
                .placeholder(R.drawable.normal)
                .into((ImageView) helper.getView(R.id.imgHospital));
        helper.setText(R.id.tvHospitalName, item.getStoreName());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is used without a null check, so setListener must be called before
                // any row can be clicked. getAdapterPosition is read at click time, which gives
                // the row's current position even after items have shifted.
                listener.onItemClick(helper.getAdapterPosition());
            }
        });
    }

    public void setListener(OnHospitalClickListener listener) {
        this.listener = listener;
    }

    public interface OnHospitalClickListener {
        void onItemClick(int position);
    }
}
