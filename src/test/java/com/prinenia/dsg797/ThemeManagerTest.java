/*
 * Checks ThemeManager, a singleton that reads its settings from the app's manifest meta-data. The
 * tests cover the primary colour of a screen's theme, the style pair picked for each colour
 * number, and the main activity and login background it names. Because the instance keeps what it
 * read, every test drops it afterwards by reflection, and the colour loop drops it after each
 * change to the meta-data.
 */
package com.prinenia.dsg797;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

import com.prinenia.dsg797.baseActivity.FeedbackActivity;
import com.prinenia.dsg797.baseActivity.Main3Activity;
import com.prinenia.tools.ThemeManager;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeManagerTest {

    /** Drops the singleton, so the next getInstane reads the manifest again. */
    private static void forgetInstance() throws Exception {
        // The name "instane" must match ThemeManager's private static field, or getDeclaredField
        // throws.
        Field instance = ThemeManager.class.getDeclaredField("instane");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        forgetInstance();
    }

    @Test
    public void screensUseTheThemeOfTheManifestsColor() {
        Activity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        TypedValue primary = new TypedValue();
        screen.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.colorPrimary, primary, true);
        // With the manifest's own colour setting, a screen's colorPrimary resolves to the red
        // colour resource.
        assertEquals(ContextCompat.getColor(screen, R.color.red), primary.data);
    }

    @Test
    public void eachColorThemePicksItsStyles() throws Exception {
        // The package's meta-data bundle is changed in place, and the next instance reads it from
        // there.
        Bundle metaData = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.prinenia.dsg797").applicationInfo.metaData;
        // Colour numbers 0 to 3 pick red, orange, yellow and green; 4 and 5 both fall back to
        // AppTheme. For 5, even the no-action-bar style is AppTheme.
        int[] withBar = {R.style.AppTheme_red, R.style.AppTheme_orange, R.style.AppTheme_yellow,
                R.style.AppTheme_green, R.style.AppTheme, R.style.AppTheme};
        int[] noBar = {R.style.AppTheme_red_NoActionBar, R.style.AppTheme_orange_NoActionBar,
                R.style.AppTheme_yellow_NoActionBar, R.style.AppTheme_green_NoActionBar,
                R.style.AppTheme_NoActionBar, R.style.AppTheme};
        for (int color = 0; color < withBar.length; color++) {
            metaData.putInt(ThemeManager.COLOR_THMEM, color);
            forgetInstance();
            assertEquals(withBar[color], ThemeManager.getInstane().getStyleTheme());
            assertEquals(noBar[color], ThemeManager.getInstane().getNoActionBarStyleTheme());
        }
    }

    @Test
    public void mainActivityAndLoginBackgroundComeFromTheManifest() {
        Activity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals(Main3Activity.class, ThemeManager.getInstane().getMainActivity());
        // The manifest names icon_login_bg1 as the login background.
        assertEquals(R.drawable.icon_login_bg1, ThemeManager.getInstane().getLoginByImageId(screen));
    }
}
