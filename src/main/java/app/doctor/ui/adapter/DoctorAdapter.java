/*
 * Binds a doctor card: avatar, name, store and group, then further fields taken from the attribute
 * list by attribute name. Each bind first clears the attribute-driven views and then fills them
 * from matching entries, so a recycled row does not show another doctor's values. Card taps and
 * both buttons report the row position to itemListener, which must be set before any tap.
 */
package app.doctor.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.data.api.ApiConstants;
import com.telvimex.iihuser.model.response.DoctorModel;
import com.telvimex.rtc.widget.StrokeColorText;
import com.google.gson.internal.LinkedTreeMap;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import app.adapter.BaseAdapter;
import app.databinding2.DoctorItemBaseBinding;
import app.image.glide.GlideUtils;

import java.math.BigDecimal;
import java.util.List;

public class DoctorAdapter extends BaseAdapter<DoctorModel.ResultListBean, DoctorItemBaseBinding> {
    public DoctorClickListener itemListener;

    public DoctorAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final int position, final DoctorItemBaseBinding binding, final DoctorModel.ResultListBean item) {
        final LayoutInflater inflater = LayoutInflater.from(context);

        // The photo path is appended to a fixed base address and passed through ApiConstants.url;
        // the default doctor icon shows while loading and on failure.
        GlideUtils.getManagerFromContext(context).load(ApiConstants.url("https://www.service.example:18999" + item.getUserPhoto()))
                .error(R.drawable.icon_doctor)
                .placeholder(R.drawable.icon_doctor)
                .into(binding.ivAvatar);

        binding.tvName.setText(item.getFirstName());
        binding.tvHospital.setText(item.getStoreName());
        binding.tvDepartment.setText(" · " + item.getGroupName());
        //擅长
        List<DoctorModel.ResultListBean.AttrListBean> attrList = item.getAttrList();
        // Reset before the loop because a doctor lacking an attribute would otherwise keep the
        // previously bound doctor's text or tags.
        binding.tvSpecialize.setVisibility(View.GONE);
        binding.tvSpecialize.setText("");
        binding.tagFlow.removeAllViews();
        binding.tvVideoProduct.setText("");
        binding.tvAppointment.setText("");
        for (DoctorModel.ResultListBean.AttrListBean attrListBean : attrList) {
            // Values arrive untyped: specialize holds a string, docTab a list of strings, and
            // videoProduct a map with price, productName, duration and appointment keys; other
            // names are ignored.
            if (attrListBean.getAttrName().equals("specialize")) {
                String attrValue = (String) attrListBean.getAttrValue();
                // The specialty line stays hidden when its text is empty.
                if (!TextUtils.isEmpty(attrValue)) {
                    binding.tvSpecialize.setVisibility(View.VISIBLE);
                    binding.tvSpecialize.setText("擅长：" + attrValue);
                }
            } else if (attrListBean.getAttrName().equals("docTab")) {
                binding.tagFlow.setAdapter(new TagAdapter<String>((List<String>) attrListBean.getAttrValue()) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        StrokeColorText tv = (StrokeColorText) inflater.inflate(R.layout.item_doctor_label, binding.tagFlow, false);
                        tv.setText(s);
                        return tv;
                    }
                });
            } else if (attrListBean.getAttrName().equals("videoProduct")) {
                LinkedTreeMap<String, String> videoProduct = (LinkedTreeMap<String, String>) attrListBean.getAttrValue();
                //保留2位
                float f = Float.valueOf(videoProduct.get("price"));
                BigDecimal bigDecimal = new BigDecimal(f);
                // Rounds half up to two places from the float's exact binary value, e.g. "12.345"
                // becomes 12.3450002... and then 12.35; printing the float drops trailing zeros,
                // so "30" shows as 30.0.
                float price = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                // Shows the product name, the yuan sign and price, then the duration followed by
                // the minutes unit.
                binding.tvVideoProduct.setText(videoProduct.get("productName") + " ￥" + price + "/" + videoProduct.get("duration") + "分钟");
                binding.tvAppointment.setText(videoProduct.get("appointment"));
            }
        }

        binding.cardView.setOnClickListener(view -> itemListener.onCardClick(position));
        binding.btnAppointment.setOnClickListener(view -> itemListener.onAppointmentClick(position));
        // Consult taps go to the same callback as appointment taps.
        binding.btnConsult.setOnClickListener(view -> itemListener.onAppointmentClick(position));
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_doctor;
    }

    public void setItemListner(DoctorClickListener listener) {
        this.itemListener = listener;
    }

    /**
     * 预约点击回调接口
     */
    public interface DoctorClickListener {
        void onAppointmentClick(int position);

        void onCardClick(int position);
    }

}
