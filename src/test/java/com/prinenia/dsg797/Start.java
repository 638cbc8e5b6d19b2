/*
 * Gives the app a runnable entry point on a plain JVM. Launch renders the first screen that stays,
 * on a fixed phone configuration with native graphics so that drawing yields real pixels. Its
 * output is written to standard output and the picture file, and main turns the JUnit result into
 * the process exit status.
 */
package com.prinenia.dsg797;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinenia.dsg797.baseActivity.DefatultActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: Robolectric is its host, and it has no entry point outside a JUnit runner, so
 * main() runs Launch through JUnitCore. Launch opens the launcher activity, follows the activity it
 * starts to the screen that stays, prints that screen's texts and writes its picture to
 * target/screen.png. Run it with: mvn -q test-compile exec:exec
 */
public class Start {

    public static void main(String[] args) {
        // Each failure's full stack trace goes to standard error.
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status is 0 only when the run succeeded and 1 otherwise, so a calling script
        // can check it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * A 360 by 640 dp screen at xhdpi's factor of 2 is 720 by 1280 pixels, the size the bitmap
     * takes from the decor view.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Launch {

        @Test
        public void launch() throws Exception {
            Activity launcher = Robolectric.buildActivity(DefatultActivity.class).setup().get();
            // The screen class is read from the intent the launcher started, so the run follows
            // whatever activity the launcher picks rather than naming one.
            Intent next = shadowOf(launcher).getNextStartedActivity();
            Class<? extends Activity> screenClass =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(screenClass, next).setup().get();

            System.out.println("Screen: " + screenClass.getSimpleName());
            View root = screen.getWindow().getDecorView();
            printTexts(root);

            // The bitmap takes the decor view's laid-out size; a view of width or height 0 would
            // make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the process's working directory.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/screen.png (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        }

        private static void printTexts(View view) {
            // Only text views that are shown get printed. Groups are walked depth first in child
            // order whatever their visibility, but a hidden text view inside them is skipped.
            if (view instanceof TextView && view.isShown()) {
                System.out.println("Text: " + ((TextView) view).getText());
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
