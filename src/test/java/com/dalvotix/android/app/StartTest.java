/*
 * Checks application start under Robolectric. The application object is the MyApp singleton, its
 * database session backs the DAOs, and the getUserInfo page action is registered. LauncherActivity
 * forwards to LoginActivityNew while no user id is stored and to MainActivity once one is.
 */
package com.dalvotix.android.app;

import android.content.Intent;

import com.dalvotix.android.dao.StoreDao;
import com.dalvotix.android.dao.bean.StoreBean;
import com.dalvotix.android.ui.activity.LauncherActivity;
import com.dalvotix.android.ui.activity.LoginActivityNew;
import com.dalvotix.android.ui.activity.MainActivity;
import com.dalvotix.android.ui.fragment.web.event.EventManager;
import com.dalvotix.android.ui.fragment.web.event.GetUserInfoEvent;
import com.dalvotix.android.utils.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A1: MyApp (the manifest's application) runs its init steps, and LauncherActivity routes by the
 * stored user.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsAndLauncherOpensLoginOrMain() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        assertSame(app, MyApp.getInstance());
        // database open: the DAOs work through MyApp's session
        new StoreDao().insertData(Collections.singletonList(new StoreBean("S001", "一店", "一")));
        assertEquals("S001", new StoreDao().queryAll().get(0).getShopId());
        // page actions registered
        assertTrue(EventManager.getInstance().createEvent("getUserInfo") instanceof GetUserInfoEvent);

        // No user id is stored yet, so the launcher picks the login screen.
        assertEquals(LoginActivityNew.class.getName(), nextActivityFromLauncher());
        // Storing any ID in the user preferences is what switches the launcher's target to
        // MainActivity.
        UserHelper.getUserSp(app).put(UserHelper.ID, "1");
        assertEquals(MainActivity.class.getName(), nextActivityFromLauncher());
    }

    /**
     * A new launcher is built each call; it finishes at once, and the intent it started names the
     * next screen.
     */
    private static String nextActivityFromLauncher() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertTrue(launcher.isFinishing());
        Intent next = shadowOf(launcher).getNextStartedActivity();
        return next.getComponent().getClassName();
    }
}
