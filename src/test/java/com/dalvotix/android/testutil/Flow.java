package com.dalvotix.android.testutil;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvotix.android.ui.activity.LauncherActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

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

    /** A finger drag of dy pixels over the view (negative: upwards). */
    public static void pull(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        int y = dy < 0 ? 400 : 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, y + dy, 0));
        idle();
    }

    /** The first TextView under v (v included) whose text is exactly this, or null. */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for a view showing this text (e.g. a home function) and clicks it, or the nearest parent that takes clicks. */
    public static void click(Activity a, String text) {
        View decor = a.getWindow().getDecorView();
        waitFor(() -> find(decor, text) != null);
        View v = find(decor, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** The latest toast's text, plain or with its own view, or null. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t != null && t.getView() instanceof TextView ? ((TextView) t.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The dialog of the android.app.DialogFragment shown under this tag, once it is there. */
    public static Dialog dialog(Activity a, String tag) {
        waitFor(() -> a.getFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) a.getFragmentManager().findFragmentByTag(tag)).getDialog();
    }
}
