/*
 * Renders one doctor per item: the photo or a gray user icon, the first name, and the description
 * of the first listed position. The owner sets the items; onStoreChanged only forces a rebind of
 * the current items.
 */
package app.home.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.model.response.HospitalModel;
import com.telvimex.iihuser.model.response.StoreDoctorModel;

import app.adapter.BaseAdapter;
import app.databinding2.AbstractHeaderBinding;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;

/**
 * 推荐医生列表适配器
 */
public class RecommendDoctorAdapter extends BaseAdapter<StoreDoctorModel, AbstractHeaderBinding> {

    public RecommendDoctorAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, AbstractHeaderBinding binding, StoreDoctorModel bean) {
        if (TextUtils.isEmpty(bean.getUserPhoto())) {
            binding.image.setImageResource(R.drawable.icon_user_gray);
        } else {
            ImageLoadUtils.loadFillImage(context, bean.getUserPhoto(), binding.image);
        }
        binding.subtitle.setText(bean.getFirstName());
        // A null or empty position list gives a blank title; only the first position is ever
        // shown.
        binding.title.setText(CollectionUtils.isNullOrEmpty(bean.getPositionList()) ? "" : bean.getPositionList().get(0).getDescription());
    }

    /**
     * 页签切换后刷新医生列表
     * @param bean 页签所属医院
     */
    public void onStoreChanged(HospitalModel.ProductStoreListBean bean) {
        // The store argument is not read.
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recommend_doctor;
    }
}
