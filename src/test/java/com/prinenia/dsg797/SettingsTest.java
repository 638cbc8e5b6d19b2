/*
 * Checks each row of the settings tab, the third page of Main3Activity's pager: feedback, clearing
 * the cache, about and privacy. Each test reaches the main screen through the logo screen with
 * Screens.launch. Rows that open a screen are followed with Screens.next; the others are checked
 * by their toast and the views they change.
 */
package com.prinenia.dsg797;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.prinenia.dsg797.activity.PrivacyActivity;
import com.prinenia.dsg797.baseActivity.AboutActivity;
import com.prinenia.dsg797.baseActivity.FeedbackActivity;
import com.prinenia.dsg797.baseActivity.Main3Activity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Main3Activity settingsTab() {
        Main3Activity main = Screens.launch().get();
        ((ViewPager) main.findViewById(R.id.discover_main)).setCurrentItem(2);
        // Running the main looper lets the pager settle on page 2 before any row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps a row of the settings tab and follows it to the screen it opens. */
    private <T extends AppCompatActivity> T openRow(Main3Activity main, int row, Class<T> screen) {
        // The row is given as a view id, not as a list position.
        main.findViewById(row).performClick();
        return Screens.next(main, screen).get();
    }

    private static String title(AppCompatActivity screen) {
        return screen.getSupportActionBar().getTitle().toString();
    }

    @Test
    public void feedbackRowOpensFeedbackWhoseButtonConfirmsAndCloses() {
        Main3Activity main = settingsTab();
        FeedbackActivity feedback = openRow(main, R.id.set_feedback, FeedbackActivity.class);
        assertEquals("意见反馈", title(feedback));

        feedback.findViewById(R.id.feedback_push_btn).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The button finishes only the feedback screen; the main screen stays.
        assertTrue(feedback.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void cacheRowEmptiesTheCacheFolder() throws Exception {
        Main3Activity main = settingsTab();
        // A file inside a subfolder of the cache folder shows that clearing reaches nested files
        // while the cache folder itself remains.
        File cached = new File(main.getCacheDir(), "image_cache/picture.0");
        cached.getParentFile().mkdirs();
        new FileOutputStream(cached).close();

        main.findViewById(R.id.set_cache).performClick();
        assertFalse(cached.exists());
        assertTrue(main.getCacheDir().isDirectory());
        // After clearing, the size text reads "0m".
        assertEquals("0m", ((TextView) main.findViewById(R.id.set_cache_text)).getText().toString());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutRowShowsChannelAndVersionUnderAWhiteBackArrow() {
        Main3Activity main = settingsTab();
        AboutActivity about = openRow(main, R.id.set_about, AboutActivity.class);
        // The info text joins "app_androd", the manifest channel "official" and the version "1.0"
        // with underscores.
        assertEquals("app_androd_official_1.0", ((TextView) about.findViewById(R.id.about_app_info)).getText().toString());
        assertEquals("关于我们", title(about));
        Toolbar bar = about.findViewById(android.support.v7.appcompat.R.id.action_bar);
        // The action bar's back arrow is tinted white with a SRC_ATOP colour filter.
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP), bar.getNavigationIcon().getColorFilter());

        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }

    @Test
    public void privacyRowShowsThePolicyAsStyledText() {
        Main3Activity main = settingsTab();
        PrivacyActivity privacy = openRow(main, R.id.set_p, PrivacyActivity.class);
        assertEquals("隐私政策", title(privacy));

        CharSequence text = ((TextView) privacy.findViewById(R.id.privacy_content)).getText();
        assertTrue(text.toString().contains("不向任何服务器发送数据"));
        // The policy is HTML turned into styled text: no tags remain, and at least one StyleSpan
        // is present.
        assertFalse(text.toString().contains("<p>"));
        assertTrue(((Spanned) text).getSpans(0, text.length(), StyleSpan.class).length > 0);
    }
}
