/*
 * Tabbed main screen: a TabLayout bound to a ViewPager with three pages, and a hidden action bar.
 * It overrides both of the parent's hooks. initFragment does nothing, so the four parent fragments
 * are never created. setTitle hides the action bar instead of setting a title. The parent's
 * onCreateActiviyt therefore only hides the bar, before this class sets its own layout.
 */
package com.prinenia.dsg797.baseActivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;

import com.prinenia.dsg797.R;

import java.util.ArrayList;
import java.util.List;

public class Main3Activity extends MBaseMainActivity {
    TabLayout m_tab;

    ViewPager m_viewPager;

    Main3TabAdapter m_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreateActiviyt() {
        // The parent's version calls the overridden initFragment and setTitle, so here it only
        // hides the action bar.
        super.onCreateActiviyt();

        this.setContentView(R.layout.activity_main3);
    }

    @Override
    protected void bindView() {
        m_tab = findViewById(R.id.dicover_table_layout);
        m_adapter = new Main3TabAdapter(getSupportFragmentManager());
        List<String> tabStr = new ArrayList<>();
        // The name order must match Main3TabAdapter.getItem positions: 0 home, 1 collect, 2
        // settings fragment. The third title uses the navigation_personal string.
        tabStr.add(getResources().getString(R.string.navigation_home));
        tabStr.add(getResources().getString(R.string.navigation_collect));
        tabStr.add(getResources().getString(R.string.navigation_personal));
        // The names must be set before setAdapter, because the adapter's page count is the size of
        // this list.
        m_adapter.setTabName(tabStr);

        m_viewPager = findViewById(R.id.discover_main);
        m_viewPager.setAdapter(m_adapter);

        // The tabs take their labels from the adapter's getPageTitle and follow page changes in
        // both directions.
        m_tab.setupWithViewPager(m_viewPager);
    }

    @Override
    protected void initFragment() {
    }

    @Override
    protected void setTitle() {
        ActionBar actionBar = getSupportActionBar();

        if(actionBar != null) {
            actionBar.hide();
        }
    }
}
