/*
 * Binds doctor rows: first name, group name, an avatar chosen by gender, a gender label and an
 * online/offline state tag. Each row is filled on its own in convert, with no shared state.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.telvimex.iihuser.response.DoctorsResponse;
import com.telvimex.rtc.R;
import com.telvimex.rtc.widget.StrokeColorText;

import core.adapter.BaseQuickAdapter;
import core.adapter.BaseViewHolder;

import java.util.List;

public class DoctorAdapter extends BaseQuickAdapter<DoctorsResponse.DataBean.PersonListBean, BaseViewHolder> {


    public DoctorAdapter(int layoutResId, List<DoctorsResponse.DataBean.PersonListBean> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(BaseViewHolder helper, DoctorsResponse.DataBean.PersonListBean item) {

        helper.setText(R.id.tvName, item.getFirstName());
        helper.setText(com.telvimex.iihuser.R.id.tvPhoneNum, item.getGroupName());

        ImageView imageView = helper.getView(R.id.ivAvatar);

        String gender = "";

        // Three cases. An empty or null gender gives the default head image and a blank label. "男"
        // (male) gives the male image and that label. Any other non-empty value falls through to
        // the female image and the "女" label.
        if (TextUtils.isEmpty(item.getGender())) {
            imageView.setImageResource(R.drawable.ic_default_head);
        } else if (item.getGender().equals("男")) {
            gender = "男";
            imageView.setImageResource(com.telvimex.iihuser.R.drawable.doctor_man);
        } else {
            imageView.setImageResource(com.telvimex.iihuser.R.drawable.doctor_woman);
            gender = "女";

        }

        helper.setText(com.telvimex.iihuser.R.id.tvSexAge, gender);

        StrokeColorText targetView = helper.getView(R.id.tvState);
        // Only the exact status string "7" shows "在线" (online); every other value shows "离线"
        // (offline). getStatus must not return null, since equals is called on it.
        if (item.getStatus().equals("7")) {
            targetView.setText("在线");

        } else {

            targetView.setText("离线");

        }


    }


}
