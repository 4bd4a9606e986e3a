package com.dalvotix.android.testutil;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dalvotix.android.ui.activity.LauncherActivity;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Walks the app the way a user does: from LauncherActivity to each screen the previous one starts,
 * waiting for the stand-in server's answers on the main looper.
 */
public class Flow {

    /** Starts the app at its launcher and returns the screen it opens. */
    public static <T extends Activity> T start(Class<T> expected) {
        return next(Robolectric.buildActivity(LauncherActivity.class).setup().get(), expected);
    }

    /** The activity that {@code from} started last, created and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from, intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper until the condition holds (answers arrive on background threads), at most 10 s. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                Thread.sleep(20);
                idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
