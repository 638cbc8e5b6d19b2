/*
 * Checks the small helpers of Tools and UITools: reading assets as text, removing whitespace,
 * converting dp to pixels, looking up resources by name, and setting an action bar's title and
 * theme.
 */
package com.prinenia.dsg797;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.app.ActionBar;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.prinenia.dsg797.baseActivity.FeedbackActivity;
import com.prinenia.tools.Tools;
import com.prinenia.tools.UITools;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Test
    public void assetsAreReadAsLinesAndAMissingOneIsEmpty() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The three-argument form adds the extension and so reads dynasty.json. The two-argument
        // form with only "dynasty" finds no asset and gives "".
        assertTrue(Tools.getAssetsTxt(context, "dynasty", "json").contains("\"name\": \"秦朝\""));
        assertEquals("", Tools.getAssetsTxt(context, "dynasty"));
        // Each line read is given "\n", so "a\r\nb" becomes "a\nb\n": the CR goes and a final
        // newline is added.
        assertEquals("a\nb\n", Tools.getString(new ByteArrayInputStream("a\r\nb".getBytes("UTF-8"))));
    }

    @Test
    public void replaceBlankRemovesEveryWhitespace() {
        assertEquals("ab秦c", Tools.replaceBlank(" a b\n\t秦\r c "));
        // null gives "" rather than null.
        assertEquals("", Tools.replaceBlank(null));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void dp2pxRoundsToTheNearestPixel() {
        // At xxhdpi the density is 3, so 1.5 dp is 4.5 px, which rounds to 5.
        assertEquals(5, UITools.dp2px(1.5f));
    }

    @Test
    public void screenHelpersFindResourcesAndSetTheActionBar() {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // A name alone is matched against the drawables, the three-argument form names the
        // resource type, and an unknown name gives 0.
        assertEquals(R.drawable.icon_nynasty3, UITools.getRes(screen, "icon_nynasty3"));
        assertEquals(R.layout.activity_event, UITools.getRes(screen, "layout", "activity_event"));
        assertEquals(0, UITools.getRes(screen, "icon_nynasty9"));

        ActionBar bar = screen.getSupportActionBar();
        UITools.setTitle("汉朝", bar);
        assertEquals("汉朝", bar.getTitle().toString());
        // The title is a Spanned with a white ForegroundColorSpan over its two characters, and the
        // home-as-up option is turned on.
        ForegroundColorSpan[] color = ((Spanned) bar.getTitle()).getSpans(0, 2, ForegroundColorSpan.class);
        assertEquals(0xffffffff, color[0].getForegroundColor());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // A null third argument must not throw.
        UITools.setToolbarCustomTheme(R.color.color_white, screen, null);
    }
}
