/*
 * Follows the app's start. DefatultActivity starts LoginActivity and finishes. The start button on
 * the logo screen then opens Main3Activity and finishes itself, leaving three tabs in the order
 * home, collect and personal.
 */
package com.prinenia.dsg797;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;

import com.prinenia.dsg797.baseActivity.DefatultActivity;
import com.prinenia.dsg797.baseActivity.LoginActivity;
import com.prinenia.dsg797.baseActivity.Main3Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherLandsOnLogoScreenWhoseButtonOpensTheThreeTabs() {
        Activity launcher = Robolectric.buildActivity(DefatultActivity.class).setup().get();
        LoginActivity login = Screens.next(launcher, LoginActivity.class).get();
        assertTrue(launcher.isFinishing());

        // The click must both start the tabs screen and finish the logo screen, which the two
        // asserts below check.
        login.findViewById(R.id.btn_start).performClick();
        Main3Activity main = Screens.next(login, Main3Activity.class).get();
        assertTrue(login.isFinishing());
        TabLayout tabs = main.findViewById(R.id.dicover_table_layout);
        assertEquals(3, tabs.getTabCount());
        // The tab texts are compared with the string resources rather than fixed words.
        assertEquals(main.getString(R.string.navigation_home), tabs.getTabAt(0).getText());
        assertEquals(main.getString(R.string.navigation_collect), tabs.getTabAt(1).getText());
        assertEquals(main.getString(R.string.navigation_personal), tabs.getTabAt(2).getText());
    }
}
