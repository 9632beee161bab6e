/*
 * Fills eight special-service slots from the category list. Each slot gets a name, a description,
 * an icon, its own text color and size, and a click handler. The view arrays are built from the
 * first binding and reused on later binds. setCategories only stores the list, so the slots change
 * on the next rebind, for example one triggered by setLevelFlags. setLevelFlags also drives three
 * flag views.
 */
package app.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.model.response.HomeDataModel;

import app.adapter.BaseAdapter;
import app.databinding2.HomeOverviewBaseBinding;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;

import java.util.List;

/**
 * 首页特色服务列表适配器
 */
public class HomeSpecialAdapter extends BaseAdapter<Object, HomeOverviewBaseBinding> {

    /**
     * Stored by setCategories without a notify; takes effect on the next bind.
     */
    public List<HomeDataModel.CategoryInfoBean> categories;
    /**
     * Only the first three entries are read; a value above zero shows the matching flag.
     */
    public List<Integer> levelFlags;
    public TextView[] nameViews;
    public TextView[] descViews;
    public ImageView[] iconViews;

    public HomeSpecialAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, final HomeOverviewBaseBinding binding, Object bean) {
        binding.contentLayout.setVisibility(View.VISIBLE);
        // Arrays are captured once from the first binding; later binds write into those same
        // views.
        if (nameViews == null) {
            nameViews = new TextView[]{
                    binding.firstNameText, binding.secondNameText,
                    binding.thirdNameText, binding.fourthNameText, binding.fifthNameText, binding.sixthNameText, binding.seventhNameText, binding.eighthNameText
            };
        }
        if (descViews == null) {
            descViews = new TextView[]{
                    binding.firstDescText, binding.secondDescText,
                    binding.thirdDescText, binding.fourthDescText, binding.fifthDescText, binding.sixthDescText, binding.seventhDescText, binding.eighthDescText
            };
        }
        if (iconViews == null) {
            iconViews = new ImageView[]{
                    binding.firstIcon, binding.secondIcon,
                    binding.thirdIcon, binding.fourthIcon, binding.fifthIcon, binding.sixthIcon, binding.seventhIcon, binding.eighthIcon
            };
        }
        // A null or empty list leaves every slot as it was.
        if (!CollectionUtils.isNullOrEmpty(categories)) {
            // Walks all eight slots. For example, with 5 categories slots 0–4 are filled and slots
            // 5–7 are reset; with 10 categories only the first eight are shown.
            for (int i = 0; i < iconViews.length; i++) {
                if (i < categories.size()) {
                    HomeDataModel.CategoryInfoBean model = categories.get(i);
                    if (i < nameViews.length) {
                        nameViews[i].setText(model.getProductCategoryName());
                        descViews[i].setText(model.getDescription());
                        ImageLoadUtils.loadFillImage(context, model.getCategoryImageUrl(), iconViews[i]);
                        // A missing color falls back to a fixed color string, and a missing size
                        // falls back to "17".
                        String nameColor = TextUtils.isEmpty(model.getFontColor()) ? "#507B6C" : model.getFontColor();
                        applyTextColor(nameViews[i], nameColor);
                        String nameSize = TextUtils.isEmpty(model.getFontSize()) ? "17" : model.getFontSize();
                        applyTextSize(nameViews[i], nameSize);
                        // Only the first slot hides its description when it is empty; the other
                        // slots keep theirs visible.
                        if (i == 0) {
                            descViews[i].setVisibility(TextUtils.isEmpty(model.getDescription()) ? View.GONE : View.VISIBLE);
                        }
                    }
                    // Base-class click binding, with the slot index as the position.
                    bindClick(iconViews[i], i);
                } else {
                    // Unused slots get the gray placeholder, no click handler and blank texts.
                    iconViews[i].setImageResource(R.drawable.bg_gray_fill);
                    iconViews[i].setOnClickListener(null);
                    nameViews[i].setText("");
                    descViews[i].setText("");
                }
            }
        }
        // With null or fewer than three flags, the flag views keep their current visibility.
        if (levelFlags != null && levelFlags.size() >= 3) {
            binding.firstFlagView.setVisibility(levelFlags.get(0) > 0 ? View.VISIBLE : View.GONE);
            binding.secondFlagView.setVisibility(levelFlags.get(1) > 0 ? View.VISIBLE : View.GONE);
            binding.thirdFlagView.setVisibility(levelFlags.get(2) > 0 ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_special;
    }

    @Override
    public boolean isEmptyState() {
        return true;
    }

    public void setCategories(List<HomeDataModel.CategoryInfoBean> categories) {
        this.categories = categories;
    }

    public void setLevelFlags(List<Integer> flags) {
        this.levelFlags = flags;
        notifyDataSetChanged();
    }

    /**
     * A color string Color.parseColor cannot read leaves the text color unchanged.
     */
    public final void applyTextColor(TextView textView, String colorStr) {
        try {
            textView.setTextColor(Color.parseColor(colorStr));
        } catch (Exception e) {
        }
    }

    /**
     * For example, "17" becomes setTextSize(17f), which is in sp; a non-numeric or null string is
     * ignored.
     */
    public final void applyTextSize(TextView textView, String sizeStr) {
        try {
            float size = Float.parseFloat(sizeStr);
            textView.setTextSize(size);
        } catch (Exception e) {
        }
    }
}
