/*
 * Supplies tag views for a flow layout of category labels. It inflates a new view for each label
 * and styles the label as selected when its product category id equals selectedId. setSelectedId
 * stores the id and makes the layout rebuild all tags, so one label shows as selected while ids
 * are distinct. The styling rules match LabelAdapter's, applied to a flow layout instead of a
 * RecyclerView.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.response.LabelResponse;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class FlowLabelAdapter extends TagAdapter<LabelResponse.ResultListBean> {


    /**
     * 选中标签ID
     */
    public String selectedId = "";

    /**
     * Used only to obtain a LayoutInflater in getView.
     */
    public Context context;

    public FlowLabelAdapter(Context context, List<LabelResponse.ResultListBean> datas) {
        super(datas);
        this.context = context;
    }


    public String getSelectedId() {
        return selectedId;
    }

    /**
     * The flow layout calls this for each position, and each call inflates a fresh layout; no view
     * is reused.
     */
    @Override
    public View getView(FlowLayout parent, int position, LabelResponse.ResultListBean t) {
        //加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_tag_label,
                parent, false);
        // selectedId must not be null here, because equals is called on it directly. Items whose
        // id differs, including a null id, render as unselected.
        boolean isSelected = selectedId.equals(t.getProductCategoryId()) ? true : false;

        TextView tvLabelName = (TextView) view.findViewById(R.id.tvLabelName);
        tvLabelName.setText(t.getCategoryName());

        ImageView ivCheck = (ImageView) view.findViewById(R.id.ivCheck);

        View vLabelBg = view.findViewById(R.id.vLabelBg);
        View leftFillView = view.findViewById(R.id.leftFillView);
        // Selected labels show the check icon, drop the left filler (GONE) and use white text on a
        // solid background. Unselected labels hide the icon, while the filler is INVISIBLE and so
        // still takes up its space in the layout.
        if (isSelected) {
            ivCheck.setVisibility(View.VISIBLE);
            leftFillView.setVisibility(View.GONE);
            tvLabelName.setTextColor(Color.WHITE);
            vLabelBg.setBackgroundColor(Color.parseColor("#1DBA89"));
        } else {
            ivCheck.setVisibility(View.GONE);
            leftFillView.setVisibility(View.INVISIBLE);
            tvLabelName.setTextColor(Color.parseColor("#259A76"));
            vLabelBg.setBackgroundColor(Color.parseColor("#EEFAF1"));
        }

        return view;
    }

    public void setSelectedId(String selectedId) {
        // Only the id is stored here. The restyle happens when notifyDataChanged below makes the
        // flow layout call getView again for every tag.
        this.selectedId = selectedId;
        // 刷新列表
        notifyDataChanged();
    }
}
