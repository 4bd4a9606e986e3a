package com.company.basesdk;

import android.app.Application;
import android.widget.TextView;

import com.dalvotix.android.R;
import com.dalvotix.android.http.ApiService;
import com.dalvotix.android.http.cookie.PersistentCookieJar;
import com.dalvotix.android.http.cookie.persistence.SharedPrefsCookiePersistor;
import com.dalvotix.android.net.RetrofitUtils;
import com.dalvotix.android.testutil.Flow;
import com.dalvotix.android.testutil.ServerRule;
import com.dalvotix.android.ui.activity.MainActivity;
import com.dalvotix.android.utils.UserHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;

import java.util.List;

import okhttp3.Cookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Rules of the base framework that the screens rely on.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * MainActivity (a BaseActivity) has its views bound before initView and gets EventBus tags
     * while it lives; its HomeFragment gets its presenter when created, so its first request
     * fills the unread count.
     */
    @Test
    public void baseScreensBindInjectAndReceiveTagsWhileAlive() {
        Application app = RuntimeEnvironment.getApplication();
        server.login("10001", "abc12345");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView title = main.get().findViewById(R.id.tv_top_title);
        assertEquals("一号店", title.getText().toString());
        TextView unread = main.get().findViewById(R.id.tv_unread);
        Flow.waitFor(() -> "2".contentEquals(unread.getText()));

        UserHelper.getUserSp(app).put(UserHelper.SHOP_NAME, "二号店");
        EventBus.getDefault().post("", "updateStore");
        assertEquals("二号店", title.getText().toString());

        main.destroy();
        // still registered, the subscriber would write to the unbound (null) title view
        EventBus.getDefault().post("", "updateStore");
    }

    /**
     * The app's Retrofit client keeps the SESSION cookie of a login in the store that
     * SharedPrefsCookiePersistor reads, sends it with later calls, and forgets it on clear().
     */
    @Test
    public void sessionCookieIsPersistedSentAndCleared() {
        Application app = RuntimeEnvironment.getApplication();
        server.login("10001", "abc12345");
        List<Cookie> saved = new SharedPrefsCookiePersistor(app).loadAll();
        assertEquals(1, saved.size());
        assertEquals("SESSION", saved.get(0).name());
        // RetrofitUtils (the transcode calls) shares the client and so the session
        ApiService api = RetrofitUtils.getHttpService();
        assertEquals("SUCCESS", api.getHomeInfo().blockingFirst().getRespCode());

        PersistentCookieJar.getInstance().clear();
        assertTrue(new SharedPrefsCookiePersistor(app).loadAll().isEmpty());
        assertEquals("INVALID_SESSION", api.getHomeInfo().blockingFirst().getRespCode());
    }
}
