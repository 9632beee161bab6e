/*
 * Binds product cards: a cover image loaded with Glide from a file-server URL, the name, the total
 * price, optional doctor and nurse icons and a video button. A tap on the video button is passed
 * by position to an optional OnVideoClickListener. Each bind ends with the common selector
 * drawable as the background and the wrapper margins cleared, so recycled cards end up in the same
 * visual state. The description line reads "提供服务" only when at least one of the two icons is
 * shown.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.data.api.ApiConstants;
import com.telvimex.iihuser.response.ProductCategoryResponse;

import core.adapter.BaseQuickAdapter;
import core.adapter.BaseViewHolder;

import app.image.glide.GlideUtils;
import app.util.ImageLoadUtils;

import java.util.List;

public class ProductCategoryAdapter extends BaseQuickAdapter<ProductCategoryResponse.ResultListBean, BaseViewHolder> {


    public ProductCategoryAdapter(int layoutResId, List<ProductCategoryResponse.ResultListBean> data) {
        super(layoutResId, data);
    }

    public interface OnVideoClickListener {
        void onVideoClick(int pos);
    }

    @Override
    public void convert(final BaseViewHolder helper, ProductCategoryResponse.ResultListBean item) {
        // A fixed default path replaces the detail image path only when it is null; an empty
        // string is kept as it is.
        String url = item.getDetailImageUrl() != null ? item.getDetailImageUrl() : "/ehr-file-service/file/viewController?picturePath=%5CA999999%5C20201102%5Cbanner_pic_diyadaikuan%403x_20201102215223.png";
        // The relative path is appended to the fixed server base and passed through
        // ApiConstants.url before loading. Placeholder and error use the same drawable, so a
        // failed load looks the same as one still pending.
        url = ApiConstants.url("https://www.file-server.example:18999" + url);
        GlideUtils.getManagerFromContext(helper.itemView.getContext())
                .load(url)
                .error(R.drawable.img_no_data)
                .placeholder(R.drawable.img_no_data)
                .into((ImageView) helper.getView(R.id.ivProductCover));

        helper.setText(R.id.tvProductName, item.getProductName());

        // String.valueOf prints the total price in Java's default text form, with no currency sign
        // or rounding added.
        String value = String.valueOf(item.getTotalPrice());

        helper.setText(R.id.tvPrice, "" + value);

        // The adapter position is read at tap time; with no listener set, the tap is ignored.
        helper.getView(R.id.ivVedio).setOnClickListener(v -> {
            if (null != videoListener) {
                videoListener.onVideoClick(helper.getAdapterPosition());
            }
        });

        final ConstraintLayout viewWraper = helper.getView(R.id.viewWraper);
        viewWraper.setBackgroundColor(mContext.getResources().getColor(com.telvimex.rtc.R.color.white));
        View viewRoot = helper.getView(R.id.viewRoot);
        viewRoot.setBackgroundColor(mContext.getResources().getColor(com.telvimex.rtc.R.color.white));

        // The wrapper's parent must be a LinearLayout or this cast fails. Its margins are reset to
        // zero on every bind.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewWraper.getLayoutParams();
        lp.setMargins(0, 0, 0, 0);
        viewRoot.setBackgroundResource(R.drawable.common_view_selector);
        viewWraper.setBackgroundResource(R.drawable.common_view_selector);


        ImageView ivDoctor = helper.getView(R.id.ivDoctor);
        // Doctor and nurse icons are handled the same way: a non-empty URL shows the view and
        // loads the image, otherwise the view is GONE. Both flags are kept to decide the
        // description text further down.
        boolean dcotorVisibile = !TextUtils.isEmpty(item.getDoctorIconUrl());
        if (dcotorVisibile) {
            ivDoctor.setVisibility(View.VISIBLE);

            ImageLoadUtils.loadFillImage(ivDoctor.getContext(), item.getDoctorIconUrl(), ivDoctor);

        } else {
            ivDoctor.setVisibility(View.GONE);

        }


        ImageView ivNurse = helper.getView(R.id.ivNurse);

        boolean nurseVisibile = !TextUtils.isEmpty(item.getNurseIconUrl());
        if (nurseVisibile) {
            ivNurse.setVisibility(View.VISIBLE);

            ImageLoadUtils.loadFillImage(ivNurse.getContext(), item.getNurseIconUrl(), ivNurse);
        } else {
            ivNurse.setVisibility(View.GONE);

        }


        helper.setText(R.id.tvProductDesc, dcotorVisibile || nurseVisibile ? "提供服务" : "");

    }


    /**
     * Optional; while it is null, video taps do nothing.
     */
    public ProductCategoryAdapter.OnVideoClickListener videoListener;

    public void setVideoListener(ProductCategoryAdapter.OnVideoClickListener listener) {
        this.videoListener = listener;
    }


}
