/*
 * Shows label groups in a single-column linear layout, each with a title and a flow of selectable
 * category names. Groups with a null or empty category list are hidden. Choosing a tag reports the
 * group position and the first selected tag index through selectListener.
 */
package app.doctor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.model.response.VideoLabelModel;
import com.telvimex.rtc.widget.StrokeColorText;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import app.adapter.BaseAdapter;
import app.databinding2.TextTagBinding;

public class VideoLabelAdapter extends BaseAdapter<VideoLabelModel.ReturnListBean, TextTagBinding> {
    public LabelSelectListener selectListener;
    /**
     * Overwritten by each extractLabelNames call, so it holds the names of the most recently bound
     * group.
     */
    public String[] labelTexts;

    public VideoLabelAdapter(Context context) {
        super(context, new LinearLayoutHelper());
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final int position, TextTagBinding binding, VideoLabelModel.ReturnListBean item) {
        if(item.getList()!=null&&item.getList().size()>0) {
            binding.container.setVisibility(View.VISIBLE);
            binding.text.setText(item.getLabelName());
            final LayoutInflater inflater = LayoutInflater.from(context);
            // A new tag adapter is built on every bind from this group's category names.
            binding.tagLayout.setAdapter(new TagAdapter<String>(extractLabelNames(item)) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    StrokeColorText tv = (StrokeColorText) inflater.inflate(R.layout.item_label_green, binding.tagLayout, false);
                    tv.setText(s);
                    return tv;
                }
            });

            binding.tagLayout.setOnSelectListener(selectPosSet -> {
                // position is the group row captured at bind time; selectListener must be set
                // before any selection. A deselect (empty set) reports nothing.
                if (selectPosSet.isEmpty()) return;
                selectListener.onLabelSelected(position, selectPosSet.iterator().next());
            });
        }else{
            // Hidden rather than removed, so the group keeps its position index.
            binding.container.setVisibility(View.GONE);
        }
    }

    public final String[] extractLabelNames(VideoLabelModel.ReturnListBean item) {
        // The array length matches the list, e.g. three categories give three names in list order.
        labelTexts = new String[item.getList().size()];
        for (int i = 0; i < item.getList().size(); i++) {
            labelTexts[i] = item.getList().get(i).getCategoryName();
        }
        return labelTexts;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_video_label;
    }

    public void setOnLabelSelectListener(LabelSelectListener labelSelectListener) {
        this.selectListener = labelSelectListener;
    }

    public interface LabelSelectListener {
        void onLabelSelected(int position, int labelPos);
    }

}
