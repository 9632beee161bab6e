/*
 * Shows two order lists as tabs inside a pager that stays in step with a tab strip. initWidget
 * creates the child fragments from the arguments "2" and "3" and hands them to a pager adapter. It
 * then sends tab taps to the pager and sends pager page changes back to the tab selection. From
 * its first resume until onDestroy the fragment is subscribed to the default EventBus. A GridCell
 * whose column is 21 moves it to the second page and posts a new GridCell in reply.
 */
package com.telvimex.iihuser.Home;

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
import app.order.adapter.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.viewpager)
    public NoScrollViewPager viewPager;
    @BindView(R.id.tablayout)
    public CommonTabLayout tabLayout;


    /**
     * Index order here must match tabTitles and the strip's tab positions, since each is addressed
     * only by position.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public TabPagerAdapter pagerAdapter;
    public String[] tabTitles = {"进行中","已完成"};

    /**
     * Builds one tab entity per title, in order and with the same two drawables, so the strip gets
     * exactly titles.length tabs; an empty array gives no tabs.
     */
    public ArrayList<CustomTabEntity> createTabEntities(String[] titles) {
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        for (int index = 0; index< titles.length; index++) {
            tabList.add(new TabIndictorEntity(titles[index], R.drawable.tab_indicator, R.drawable.bg_transparent));
        }
        return tabList;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initWidget() {
        // Page 0 is built with "2" and page 1 with "3"; the event handler below depends on page 1
        // being the second of these.
        fragments.add(OrderListFragment.factory.newInstance("2"));
        fragments.add(OrderListFragment.factory.newInstance("3"));
        tabLayout.setTabData(createTabEntities(tabTitles));

        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // Tab to pager: onTabSelect moves the pager; onTabReselect is left empty.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }
            @Override
            public void onTabReselect(int position) {

            }
        });

        // Keeps the strip in step when the pager changes page without a tab tap, as it does when
        // the event handler calls setCurrentItem(1).
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void loadData() {

    }

    /**
     * These TabLayout callbacks do nothing; tab handling goes through the CommonTabLayout listener
     * set in initWidget.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // Event 21 switches to the second tab and posts event 22 in reply
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GridCell cell) {
        // Only column 21 is acted on; any other GridCell is ignored.
        if (cell.column == 21) {
            viewPager.setCurrentItem(1);
            // The reply goes to every GridCell subscriber registered on the default bus, this
            // fragment included.
            EventBus.getDefault().post(new GridCell(1,22));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration runs on every resume, so it is guarded: EventBus throws if the same
        // subscriber is registered twice. The fragment then stays registered through pauses until
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

}
