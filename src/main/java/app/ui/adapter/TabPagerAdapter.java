/*
 * Supplies fragments and tab titles to a ViewPager from two parallel collections given to the
 * constructor, pairing fragment i with title i. The page count comes only from the fragment list,
 * so the titles array needs at least as many entries.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public String[] pageTitles;


    public TabPagerAdapter(FragmentManager fm, List<Fragment> list, String[] titles) {
        super(fm);
        this.fragments = list;
        this.pageTitles = titles;
    }

    @Override
    public Fragment getItem(int arg0) {
        return (Fragment) this.fragments.get(arg0);
    }

    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }


}
