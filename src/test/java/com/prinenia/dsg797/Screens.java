package com.prinenia.dsg797;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.AdapterView;

import com.prinenia.dsg797.Manager.GlobalDataManager;
import com.prinenia.dsg797.baseActivity.DefatultActivity;
import com.prinenia.dsg797.baseActivity.LoginActivity;
import com.prinenia.dsg797.baseActivity.Main3Activity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Moves through the app as a user does: follows the activity a screen starts. */
final class Screens {

    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** Starts the app from its launcher and goes past the logo screen to the tabs. */
    static ActivityController<Main3Activity> launch() {
        Activity launcher = Robolectric.buildActivity(DefatultActivity.class).setup().get();
        LoginActivity login = next(launcher, LoginActivity.class).get();
        login.findViewById(R.id.btn_start).performClick();
        return next(login, Main3Activity.class);
    }

    /** The row the user taps: the adapter's view for that position. */
    static void tap(AdapterView<?> list, int position) {
        list.getAdapter().getView(position, null, list).performClick();
    }

    /** The screen as Android rebuilds it from its saved state after the process was killed. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T restore(ActivityController<T> screen) {
        Bundle state = new Bundle();
        screen.pause().saveInstanceState(state).stop();
        GlobalDataManager.getInstance().setDynastyBriefData(null);
        GlobalDataManager.getInstance().setDynastyEventBean(null);
        return Robolectric.buildActivity((Class<T>) screen.get().getClass(), screen.getIntent()).setup(state).get();
    }

    /** Lets background work, such as Glide's loads, post back to the main thread. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
