/*
 * Binds a row of stores with a name and an image, fading and shrinking every entry whose item is
 * not marked as checked. Taps go to HospitalClickListener with the row position and the row's
 * image and text views, and selectedPosition then records the tapped row. convert reads
 * selectedPosition to colour the text, but the isCheck styling later in the method sets the colour
 * again.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.data.api.ApiConstants;
import com.telvimex.iihuser.response.HospitalResponse;
import com.telvimex.uikit.widget.CircleImageView;

import core.adapter.BaseQuickAdapter;
import core.adapter.BaseViewHolder;

import app.image.glide.GlideUtils;

import java.util.List;

public class StoreAdapter extends BaseQuickAdapter<HospitalResponse.ProductStoreListBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row gets the selected colour until a tap changes it. Only the
     * click handler updates it.
     */
    public int selectedPosition = 0;

    public StoreAdapter(int layoutResId, List<HospitalResponse.ProductStoreListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemCount() {


        // Returns the base count unchanged.
        return super.getItemCount();
    }

    @Override
    public void convert(final BaseViewHolder helper, HospitalResponse.ProductStoreListBean item) {
        helper.setText(R.id.item_text, item.getStoreName());
        ImageView imageView = helper.getView(R.id.item_img);

        // Items with role type id "60002" always show the bundled image. All others load their
        // image path from the file server through Glide, using the same drawable as placeholder
        // and error fallback. Calling equals on the literal also copes with a null id.
        if ("60002".equals(item.getRoleTypeId())) {
            helper.setImageResource(R.id.item_img, R.drawable.normal);
        } else {

            GlideUtils.getManagerFromContext(helper.itemView.getContext())
                    .load(ApiConstants.url("https://www.file-server.example:18999" + item.getImgUrl()))
                    .error(R.drawable.normal)
                    .placeholder(R.drawable.normal)
                    .into((CircleImageView) helper.getView(R.id.item_img));
        }


        final TextView v = helper.getView(R.id.item_text);
        // The colour is chosen by comparing the stored selection with this holder's position; the
        // isCheck branch below replaces it.
        v.setTextColor(selectedPosition == helper.getAdapterPosition() ? Color.parseColor("#0BB8B4") : Color.parseColor("#666666"));


        // When both views carry tags, each tag is cast to an OnAttachStateChangeListener and
        // removed, so a recycled row drops those listeners. The cast requires the tags to be of
        // that type.
        if (null != helper.getView(R.id.item_img).getTag() && null != helper.getView(R.id.item_text).getTag()) {
            helper.getView(R.id.item_img).removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) helper.getView(R.id.item_img).getTag());
            helper.getView(R.id.item_text).removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) helper.getView(R.id.item_text).getTag());
        }


        // 设置选中事件
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener runs before selectedPosition changes, so inside the callback the
                // field still holds the previous selection. The listener must be set before any
                // tap.
                hospitalClickListener.onItemClick(helper.getAdapterPosition(), helper.getView(R.id.item_img), helper.getView(R.id.item_text));
                selectedPosition = helper.getAdapterPosition();

            }
        });

        boolean isCheck = item.isCheck();

        // Checked items get full opacity and 20sp text in the highlight colour; unchecked items
        // get 0.3 alpha and 14sp grey text. clearAnimation runs in both branches to stop any
        // running view animation before the alpha is set.
        if (isCheck) {
            helper.itemView.clearAnimation();

            helper.itemView.setAlpha(1.0f);
            v.setTextSize(20);
            v.setTextColor(Color.parseColor("#0BB8B4"));


        } else {
            helper.itemView.clearAnimation();
            helper.itemView.setAlpha(0.3f);
            v.setTextSize(14);

            v.setTextColor(Color.parseColor("#666666"));


        }


    }


    /**
     * Must be set before the first tap, because it is called without a null check.
     */
    public HospitalClickListener hospitalClickListener;


    public void setOnHospitalClickListener(HospitalClickListener hospitalClickListener) {
        this.hospitalClickListener = hospitalClickListener;
    }


    public interface HospitalClickListener {
        void onItemClick(int postion, View imgView, View txtView);
    }
}
