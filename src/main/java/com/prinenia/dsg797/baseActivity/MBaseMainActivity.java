/*
 * Main-screen base that swaps four fragments in R.id.mainview and sets the action bar title to
 * match the selected index. initFragment creates the fragments and shows the first one.
 * switchFragment hides the current fragment, then shows or adds the target fragment, and updates
 * mFramentIndex and the title. Indices 0 to 3 map to the home, sort, collect and personal title
 * strings. Both steps run from onCreateActiviyt, before the subclass's data and binding hooks.
 */
package com.prinenia.dsg797.baseActivity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;

import com.prinenia.dsg797.R;
import com.prinenia.dsg797.fragment.HomeFragment;

public  abstract class MBaseMainActivity extends MBaseActivity {
    /**
     * Starts empty, so switching before initFragment has filled the array would go out of bounds.
     */
    protected Fragment[] mFragmennts = new Fragment[0];

    protected int mFramentIndex = 0;

    @Override
    protected void onCreateActiviyt() {

        initFragment();

        setTitle();
    }

    protected void initFragment() {

        final HomeFragment fragment0 = new HomeFragment();
        final HomeFragment fragment1 = new HomeFragment();
        final HomeFragment fragment2 = new HomeFragment();
        final HomeFragment fragment3 = new HomeFragment();

        // The array order fixes the index meaning: 0 to 3, matching the titles chosen in setTitle.
        mFragmennts = new Fragment[]{fragment0,fragment1,fragment2,fragment3};

        mFramentIndex = 0;
        // replace clears whatever is in R.id.mainview, so only fragment0 is attached at first; the
        // others are added on their first switch.
        getSupportFragmentManager().beginTransaction().replace(R.id.mainview, fragment0).show(fragment0)
                .commit();

    }

    public void setNavigateType(int index) {
        switchFragment(index);
        // Invalidating the menu makes the system call onCreateOptionsMenu again for the new tab.
        supportInvalidateOptionsMenu(); //使onCreateOptionsMenu有效
    }

    /**
     * index must lie within 0 to 3 because it indexes mFragmennts. Selecting the current index
     * does nothing, so no empty transaction is committed and the title is not reset.
     */
    protected void switchFragment(int index) {

        if (index == mFramentIndex)
            return;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // The old fragment is only hidden, not removed, so its state stays intact when the user
        // switches back.
        transaction.hide(mFragmennts[mFramentIndex]);
        mFramentIndex = index;
        // A fragment is added on its first visit and only shown after that. For example, going
        // 0→2→0→2 adds fragment2 once and then shows it.
        if (!mFragmennts[index].isAdded()) {
            transaction.add(R.id.mainview, mFragmennts[index]);
            transaction.commit();
        } else {
            transaction.show(mFragmennts[index]);
            transaction.commit();
        }

        setTitle();

    }

    protected void setTitle() {
        ActionBar actionBar = getSupportActionBar();

        // Home is the default, so index 0 and any value outside 1 to 3 both show the home title.
        String title = this.getString(R.string.navigation_home);

        if(mFramentIndex == 1) {
            title  =  this.getString(R.string.navigation_sort);
        } else  if(mFramentIndex == 2) {
            title  =  this.getString(R.string.navigation_collect);
        } else  if(mFramentIndex == 3) {
            title  =  this.getString(R.string.navigation_personal);
        }

        actionBar.setTitle(title);
    }
}
