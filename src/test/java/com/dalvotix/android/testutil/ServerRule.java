package com.dalvotix.android.testutil;

import android.app.Application;

import com.company.basesdk.utils.ArmsUtils;
import com.dalvotix.android.dao.bean.UserBean;
import com.dalvotix.android.http.ApiService;
import com.dalvotix.android.http.entity.Result;
import com.dalvotix.android.utils.UserHelper;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import server.StubServer;

/**
 * Starts the stand-in server (stubs/server) in-process on a free port before each test, with a
 * fresh copy of its seed, and points the app at it through the app.server system property;
 * stops it and clears the property after the test. Use: {@code @Rule public ServerRule server = new ServerRule();}
 */
public class ServerRule extends ExternalResource {
    private StubServer server;

    @Override
    protected void before() throws Throwable {
        server = new StubServer();
        server.start(0);
        System.setProperty("app.server", "http://127.0.0.1:" + server.port() + "/");
    }

    @Override
    protected void after() {
        Flow.idle(); // runs what the test left queued, such as ButterKnife turning its click debounce back on
        System.clearProperty("app.server");
        server.stop();
    }

    /** The running server, e.g. for {@code server().lastSmsCode(telephone)}. */
    public StubServer server() {
        return server;
    }

    /**
     * Logs a seed user in through the app's own ApiService and stores the answer the way
     * LoginActivityNew.onLoginSuc does, so a test can start LauncherActivity as a logged-in user.
     */
    public UserBean login(String username, String password) {
        Application app = RuntimeEnvironment.getApplication();
        Result<UserBean> result = ArmsUtils.obtainAppComponentFromContext(app).repositoryManager()
                .obtainRetrofitService(ApiService.class).login(username, password, "A", true, "test").blockingFirst();
        UserHelper.saveUser(app, result.getData());
        return result.getData();
    }

    /**
     * Logs a user in from another device (mac "other", forced) straight at the server, not through the
     * app, so the app's own session is left as it is; returns the server's answer.
     */
    public String loginElsewhere(String username, String password) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/i/business/staff/login?username="
                + username + "&password=" + URLEncoder.encode(password, "UTF-8") + "&mac=other&forceLogin=true").openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
