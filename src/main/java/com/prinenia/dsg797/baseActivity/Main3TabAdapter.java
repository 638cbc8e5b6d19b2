/*
 * Supplies the three main pages to a ViewPager. The page count and tab titles both come from a
 * list of names set through setTabName. getItem builds a new fragment for positions 0 to 2 (home,
 * collect, settings). The list must be filled before the adapter is attached, or the pager sees
 * zero pages.
 */
package com.prinenia.dsg797.baseActivity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.prinenia.dsg797.fragment.CollectFragment;
import com.prinenia.dsg797.fragment.HomeFragment;
import com.prinenia.dsg797.fragment.SettingFragment;

import java.util.ArrayList;
import java.util.List;

public class Main3TabAdapter extends FragmentPagerAdapter {

    /**
     * Starts as an empty list, so getCount is 0 until setTabName is called.
     */
    List<String> m_listTabLayoutData = new ArrayList<>();

    public Main3TabAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The pager calls this only when it has no fragment for the position yet, and it keeps the
     * result. Positions above 2 return null, so the list of names must not hold more than three
     * entries.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment =  new HomeFragment();
                break;
            case 1:
                fragment =  new CollectFragment();
                break;
            case 2:
                fragment =  new SettingFragment();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // The count follows the names, not the switch below. For example, three names give pages 0
        // to 2.
        return m_listTabLayoutData.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Returns null instead of throwing for a position past the end of the list.
        if(m_listTabLayoutData == null || position >= m_listTabLayoutData.size() || m_listTabLayoutData.size() <=0) {
            return null;
        }

        return m_listTabLayoutData.get(position);
    }

    /**
     * Replaces any earlier names rather than appending to them, keeping the order of the list
     * passed in.
     */
    public void  setTabName(List<String> name) {
        if(m_listTabLayoutData == null) {
            m_listTabLayoutData = new ArrayList<>();
        } else if( m_listTabLayoutData.size() > 0) {
            m_listTabLayoutData.clear();
        }

        m_listTabLayoutData.addAll(name);
    }
}
