/*
 * Stores persistent OkHttp cookies in a private SharedPreferences file, one string entry per
 * cookie. PersistentCookieJar loads them all once at construction, then writes additions and
 * removals in batches. Every write goes through apply(), so it finishes asynchronously.
 */
package com.dalvotix.android.http.cookie.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The app's persistent cookies, in the preferences file "CookiePersistence": key
 * "https://domain/path|name", value the cookie in Set-Cookie form.
 */
public class SharedPrefsCookiePersistor {
    private final SharedPreferences mSp;

    public SharedPrefsCookiePersistor(Context context) {
        mSp = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : mSp.getAll().entrySet()) {
            String key = entry.getKey();
            Cookie cookie = Cookie.parse(HttpUrl.parse(key.substring(0, key.indexOf('|'))), (String) entry.getValue());
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = mSp.edit();
        for (Cookie cookie : cookies) {
            // cookie.toString() gives the Set-Cookie form that loadAll feeds back to Cookie.parse,
            // and an existing key is overwritten.
            editor.putString(key(cookie), cookie.toString());
        }
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = mSp.edit();
        for (Cookie cookie : cookies) {
            editor.remove(key(cookie));
        }
        editor.apply();
    }

    public void clear() {
        mSp.edit().clear().apply();
    }

    private static String key(Cookie cookie) {
        return "https://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }
}
