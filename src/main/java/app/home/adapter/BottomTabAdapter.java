/*
 * Renders a single tab-strip row. setTabTitles turns the titles into tab entities. If a bind has
 * already captured the CommonTabLayout, it pushes them there at once and selects the first tab; it
 * then asks for a rebind, which sets the data again. Each bind attaches one shared
 * OnTabSelectListener. That listener stores the chosen index and forwards the position and tab
 * layout to the outside TabSelectListener. setVisible lets the row show only when tabs exist.
 */
package app.home.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.model.other.TabIndictorEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import app.adapter.BaseAdapter;
import app.databinding2.CommonTabBinding;
import app.net.callback.TabSelectListener;
import app.util.CollectionUtils;

import java.util.ArrayList;

/**
 * 首页底部内容列表适配器
 */
public class BottomTabAdapter extends BaseAdapter<Object, CommonTabBinding> {

    // Tab数据集合
    public ArrayList<CustomTabEntity> tabItems;
    /**
     * Created on the first bind and reused afterwards, so forwarded callbacks always pass the tab
     * layout of that first binding.
     */
    public OnTabSelectListener tabSelectListener;
    public TabSelectListener tabChangeListener;
    public CommonTabLayout tabLayout;
    /**
     * Written only by the tab listener; setTabTitles does not reset it, even though it moves the
     * layout back to tab 0.
     */
    public int selectedIndex;

    public BottomTabAdapter(Context context) {
        super(context);
    }

    @Override
    public void setVisible(boolean visible) {
        // For example, setVisible(true) with null or empty tabItems passes false to the base
        // class.
        super.setVisible(visible && !CollectionUtils.isNullOrEmpty(tabItems));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, CommonTabBinding binding, Object bean) {
        if (tabItems != null && !tabItems.isEmpty()) {
            binding.tabLayout.setTabData(tabItems);
        }
        if (tabSelectListener == null) {
            tabSelectListener = new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    selectedIndex = position;
                    // The field is read when the callback fires, so a listener set later takes
                    // effect without a rebind.
                    if (tabChangeListener != null) {
                        tabChangeListener.onTabSelect(position, binding.tabLayout);
                    }
                }

                @Override
                public void onTabReselect(int position) {
                }
            };
        }
        // Keeps the first bound tab layout so that setTabTitles can update it directly, without
        // waiting for a bind.
        if (tabLayout == null) {
            tabLayout = binding.tabLayout;
        }
        binding.tabLayout.setBackgroundColor(Color.WHITE);
        binding.tabLayout.setOnTabSelectListener(tabSelectListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_bottom_tab;
    }

    @Override
    public boolean isEmptyState() {
        return true;
    }

    /**
     * Produces one entity per title in array order, each with the tab_indicator and transparent
     * drawables; a null array throws.
     */
    public ArrayList<CustomTabEntity> buildTabs(String[] tabTitles) {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabIndictorEntity(tabTitles[i], R.drawable.tab_indicator, R.drawable.bg_transparent));
        }
        return tabEntities;
    }


    public void setTabTitles(String[] tabTitles) {
        tabItems = buildTabs(tabTitles);
        if (tabLayout != null) {
            if (tabItems != null && !tabItems.isEmpty()) {
                tabLayout.setTabData(tabItems);
            }
            if (!CollectionUtils.isNullOrEmpty(tabItems)) {
                // New data always starts on the first tab.
                tabLayout.setCurrentTab(0);
            }
        }
        notifyDataSetChanged();
    }

    public void setOnTabChangeListener(TabSelectListener listener) {
        this.tabChangeListener = listener;
        notifyDataSetChanged();
    }
}
