/*
 * Renders hospital service modules as tiles, each with an icon or gray placeholder, a name and a
 * description. Margins alternate by position to space the tiles out.
 */
package app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.model.response.MainHospitalDetailModel;

import app.adapter.BaseAdapter;
import app.databinding2.BaseIconTextBinding;
import app.util.ImageLoadUtils;
import app.util.UiUtils;

/**
 * 医院服务模块列表适配器
 */
public class StoreModuleAdapter extends BaseAdapter<MainHospitalDetailModel.ListBean, BaseIconTextBinding> {

    public StoreModuleAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, BaseIconTextBinding binding, MainHospitalDetailModel.ListBean bean) {
        if (TextUtils.isEmpty(bean.getExtendIcon())) {
            binding.imageView.setImageResource(R.drawable.bg_gray_fill);
        } else {
            ImageLoadUtils.loadFillImage(context, bean.getExtendIcon(), binding.imageView);
        }
        binding.subtitleText.setText(bean.getExtendName());
        binding.titleText.setText(bean.getDescription());
        // 5dp converted to pixels, used as the unit p below.
        int padding = UiUtils.dp2px(context, 5.0F);
        // Even positions count as the left column. For example, position 0 gets margins (0, 0, p,
        // 2p) and position 1 gets (p, 0, 0, 2p), leaving a 2p gap between neighbours and 2p below
        // each tile.
        boolean flag = position % 2 == 0;
        // The root view's layout params must be FrameLayout.LayoutParams, or the cast throws.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.rootLayout.getLayoutParams();
        params.setMargins(flag ? 0 : padding, 0, flag ? padding : 0, 2 * padding);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_store_module;
    }

}
