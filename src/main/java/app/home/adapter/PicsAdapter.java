/*
 * Shows store pictures as a grid of images; MapBottomPagerAdapter uses it for a store's IMG
 * extension group. Each cell loads its attribute value as an image. Tapping a cell opens a preview
 * of all the adapter's pictures, starting at the tapped one.
 */
package app.home.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.model.response.MainHospitalDetailModel;

import app.adapter.BaseAdapter;
import app.databinding2.ConstraintImageBinding;
import app.util.ImageLoadUtils;
import app.util.UiUtils;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PicsAdapter extends BaseAdapter<MainHospitalDetailModel.ListBean.StoreImagesBean, ConstraintImageBinding> {

    public PicsAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position, ConstraintImageBinding binding, MainHospitalDetailModel.ListBean.StoreImagesBean item) {
        ImageLoadUtils.loadFillImage(context, item.getAttrValue(), binding.ivImage);
        UiUtils.dpToPx(context, 5.0F);
        binding.ivImage.setOnClickListener(v -> {
            String location = item.getAttrValue();
            List<String> urls = new ArrayList<>();
            // The preview list is built from all items at click time, each passed through
            // buildImageUrl, so the position handed to previewImages points at the tapped picture.
            for (MainHospitalDetailModel.ListBean.StoreImagesBean bean : getItems()) {
                urls.add(ImageLoadUtils.buildImageUrl(bean.getAttrValue()));
            }
            // Only the tapped item's own value is checked. If it is empty, a toast is shown
            // instead of the preview.
            if (!TextUtils.isEmpty(location)) {
                ImageLoadUtils.previewImages(context, urls, position);
            } else {
                ToastUtil.showToast("无法查看");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pics;
    }
}
