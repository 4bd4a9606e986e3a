/*
 * Holds OkHttp cookies for the whole app in an ordered map keyed by domain, path and name, and
 * mirrors the persistent ones to SharedPrefsCookiePersistor. getInstance builds or replaces the
 * single jar, saveFromResponse adds cookies from replies, loadForRequest prunes expired cookies
 * and picks the matching ones, and clear empties both stores. The public methods that touch the
 * map are synchronized on the jar.
 */
package com.dalvotix.android.http.cookie;

import android.content.Context;

import com.company.basesdk.base.BaseApplication;
import com.dalvotix.android.http.cookie.persistence.SharedPrefsCookiePersistor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The app's cookie jar: all cookies in memory, the persistent ones also in a
 * SharedPrefsCookiePersistor, from which a new jar starts. One jar per Application.
 */
public class PersistentCookieJar implements CookieJar {
    private static PersistentCookieJar sInstance;

    private final Context mContext;
    private final SharedPrefsCookiePersistor mPersistor;
    private final Map<String, Cookie> mCookies = new LinkedHashMap<>();

    private PersistentCookieJar(Context context) {
        mContext = context;
        mPersistor = new SharedPrefsCookiePersistor(context);
        for (Cookie cookie : mPersistor.loadAll()) {
            mCookies.put(key(cookie), cookie);
        }
    }

    public static synchronized PersistentCookieJar getInstance() {
        Context app = BaseApplication.getInstance();
        // A new jar is built when none exists or when BaseApplication returns a different context,
        // so the jar follows the current Application and reloads its cookies from preferences.
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new PersistentCookieJar(app);
        }
        return sInstance;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> persistent = new ArrayList<>();
        for (Cookie cookie : cookies) {
            // A cookie with the same domain, path and name replaces the earlier one, and
            // non-persistent cookies live only in this map.
            mCookies.put(key(cookie), cookie);
            if (cookie.persistent()) {
                persistent.add(cookie);
            }
        }
        // Only this reply's persistent cookies are written, in one editor batch.
        mPersistor.saveAll(persistent);
    }

    /**
     * Drops expired cookies (from the persistor too) and returns those that match the url.
     */
    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> valid = new ArrayList<>();
        for (Iterator<Cookie> it = mCookies.values().iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            // Expired cookies are removed through the iterator during the walk, which avoids a
            // ConcurrentModificationException on the map.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                it.remove();
                expired.add(cookie);
            } else if (cookie.matches(url)) {
                valid.add(cookie);
            }
        }
        // Expired cookies are also dropped from preferences, so they do not come back when a new
        // jar loads.
        mPersistor.removeAll(expired);
        return valid;
    }

    public synchronized void clear() {
        mCookies.clear();
        mPersistor.clear();
    }

    private static String key(Cookie cookie) {
        // Example: domain a.com, path / and name sid give "a.com/|sid".
        return cookie.domain() + cookie.path() + "|" + cookie.name();
    }
}
