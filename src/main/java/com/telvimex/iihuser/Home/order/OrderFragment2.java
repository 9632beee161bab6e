/*
 * Shows two order lists in a pager under a tab strip and keeps the two selections in step.
 * initWidget builds the pages and the tabs in the same index order; a tab tap then moves the
 * pager, and a page change moves the tab. Between onResume and onDestroy the fragment listens on
 * the default EventBus, where one event moves it to the second page and posts a follow-up event.
 */
package com.telvimex.iihuser.Home.order;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.model.other.TabIndictorEntity;
import com.telvimex.uikit.viewpager.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.tabs.TabLayout;

import app.base.ui.BaseFragment;
import app.model.state.GridCell;
import app.ui.adapter.TabPagerAdapter;
import app.order.adapter.OrderListFragment2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment2 extends BaseFragment implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.viewpager)
    public NoScrollViewPager viewPager;
    @BindView(R.id.tablayout)
    public CommonTabLayout tabLayout;
    public List<Fragment> fragments = new ArrayList<>();
    public TabPagerAdapter pagerAdapter;
    /**
     * Tab i and page i share an index, so this array and fragments must keep the same length and
     * order.
     */
    public String[] titles = {"待上门", "诊疗中"};

    /**
     * Makes one entity per title, all with the same indicator and a transparent background; an
     * empty array gives an empty list.
     */
    public ArrayList<CustomTabEntity> createTabEntities(String[] tabTitles) {

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

        for (int i = 0; i < tabTitles.length; i++) {

            tabEntities.add(new TabIndictorEntity(tabTitles[i], R.drawable.tab_indicator,

                    R.drawable.bg_transparent));

        }

        return tabEntities;

    }

    @Override
    public void initWidget() {
        // Both pages share the first argument and differ only by the key, so the add order decides
        // which tab opens which list.
        fragments.add(OrderListFragment2.factory.newInstance("2", "doorCount"));
        fragments.add(OrderListFragment2.factory.newInstance("2", "diagnosis"));
        tabLayout.setTabData(createTabEntities(titles));
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        // Keeps the tab in step when the page changes from code, as in the event handler below.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void loadData() {

    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onResume, so events still arrive while the fragment is
        // paused or stopped.
        EventBus.getDefault().unregister(this);
    }

    // 收到事件21时切换到第二页，并发出事件22
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GridCell bean) {
        if (bean.column == 21) {
            // Moving the pager also fires onPageSelected above, which selects the second tab.
            viewPager.setCurrentItem(1);
            EventBus.getDefault().post(new GridCell(1, 22));
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, and registering the same subscriber twice
        // makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

}
