/*
 * Loads one asset picture into three 90-pixel image views through GlideManager's plain,
 * rounded-corner and circle loads, then checks the resulting bitmaps' pixels. Native graphics are
 * on so that the pixels hold real values. Loads finish on Glide's threads, so each check first
 * waits through Screens.idleUntil, and Glide is torn down after the test.
 */
package com.prinenia.dsg797;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.prinenia.dsg797.baseActivity.FeedbackActivity;
import com.prinenia.tools.GlideManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideManagerTest {

    private static final String PIC = "file:///android_asset/event2.png";

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private static ImageView imageOn(Activity screen) {
        ImageView image = new ImageView(screen);
        // Adding the view to a started activity gives it a laid-out 90 by 90 size for Glide to
        // load into.
        screen.addContentView(image, new LinearLayout.LayoutParams(90, 90));
        return image;
    }

    private static Bitmap loaded(ImageView image) throws InterruptedException {
        Screens.idleUntil(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    @Test
    public void eachLoadFillsItsImageFromALocalPicture() throws Exception {
        Activity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ImageView plain = imageOn(screen);
        ImageView fillet = imageOn(screen);
        ImageView circle = imageOn(screen);
        GlideManager.glideImage(plain, screen, PIC);
        GlideManager.glideFillet(fillet, 8, screen, PIC);
        GlideManager.glideCircle(circle, screen, PIC);

        // The picture's top-left pixel is expected to be this opaque red.
        int red = 0xffb71c1c;
        assertEquals(red, loaded(plain).getPixel(0, 0));
        Bitmap rounded = loaded(fillet);
        // The alpha byte (pixel >>> 24) is 0 at the corner, so rounding cut that corner away,
        // while the middle of the top edge keeps the red. For the circle, the corner is clear and
        // the centre is red.
        assertEquals(0, rounded.getPixel(0, 0) >>> 24);
        assertEquals(red, rounded.getPixel(rounded.getWidth() / 2, 0));
        Bitmap round = loaded(circle);
        assertEquals(0, round.getPixel(0, 0) >>> 24);
        assertEquals(red, round.getPixel(round.getWidth() / 2, round.getHeight() / 2));
    }
}
