/*
 * Binds product cards the same way as ProductCategoryAdapter, except that the description line
 * shows the item's own description text. The cover image, name, price and video button are bound
 * the same way. Video taps go, by current adapter position, to the optional listener set with
 * setListener. On every bind the backgrounds end as the common selector drawable and the wrapper
 * margins are zeroed.
 */
package app.ui.adapter;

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

import java.util.List;

public class ProductDescAdapter extends BaseQuickAdapter<ProductCategoryResponse.ResultListBean, BaseViewHolder> {


    public ProductDescAdapter(int layoutResId, List<ProductCategoryResponse.ResultListBean> data) {
        super(layoutResId, data);
    }

    public interface OnVideoClickListener {
        void onVideoClick(int pos);
    }

    @Override
    public void convert(final BaseViewHolder helper, ProductCategoryResponse.ResultListBean item) {
        // Only a null detail image path falls back to the fixed default path. An empty string is
        // kept, and the server base is still prepended to it.
        String realUrl = item.getDetailImageUrl() != null ? item.getDetailImageUrl() : "/ehr-file-service/file/viewController?picturePath=%5CA999999%5C20201102%5Cbanner_pic_diyadaikuan%403x_20201102215223.png";


        // The server base is prepended and ApiConstants.url is applied before Glide loads the
        // image. Both loading and failure show img_no_data.
        realUrl = ApiConstants.url("https://www.file-server.example:18999" + realUrl);
        GlideUtils.getManagerFromContext(helper.itemView.getContext())
                .load(realUrl)
                .error(R.drawable.img_no_data)
                .placeholder(R.drawable.img_no_data)
                .into((ImageView) helper.getView(R.id.ivProductCover));

        helper.setText(R.id.tvProductName, item.getProductName());

        String value = String.valueOf(item.getTotalPrice());

        helper.setText(R.id.tvPrice, "" + value);
        // Shows the raw description from the item, whereas ProductCategoryAdapter computes this
        // line from its icons.
        helper.setText(R.id.tvProductDesc, item.getDescription());

        // The position is taken at tap time; nothing happens if no listener is registered.
        helper.getView(R.id.ivVedio).setOnClickListener(v -> {
            if (null != listener) {
                listener.onVideoClick(helper.getAdapterPosition());
            }
        });

        final ConstraintLayout viewWraper = helper.getView(R.id.viewWraper);
        viewWraper.setBackgroundColor(mContext.getResources().getColor(com.telvimex.rtc.R.color.white));
        View viewRoot = helper.getView(R.id.viewRoot);
        viewRoot.setBackgroundColor(mContext.getResources().getColor(com.telvimex.rtc.R.color.white));
        //底线
        View bottomView = helper.getView(R.id.viewBottomLine);

        // The cast requires viewWraper to sit in a LinearLayout. Margins are reset on every bind
        // so recycled cards stay uniform.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewWraper.getLayoutParams();
        lp.setMargins(0, 0, 0, 0);
        viewRoot.setBackgroundResource(R.drawable.common_view_selector);
        viewWraper.setBackgroundResource(R.drawable.common_view_selector);

    }


    /**
     * Optional; it is set through setListener and checked for null before use.
     */
    public ProductDescAdapter.OnVideoClickListener listener;

    public void setListener(ProductDescAdapter.OnVideoClickListener listener) {
        this.listener = listener;
    }


}
