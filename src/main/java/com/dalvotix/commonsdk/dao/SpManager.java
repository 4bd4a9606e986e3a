/*
 * Wraps one SharedPreferences file opened by name and mode. Each getInstance call makes a new
 * wrapper over it, and every value goes in and comes out as a string.
 */
package com.dalvotix.commonsdk.dao;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file, values kept as strings.
 */
public class SpManager {
    private static final String DEFAULT_FILE = "sp_default";
    private final SharedPreferences mSp;

    private SpManager(SharedPreferences sp) {
        mSp = sp;
    }

    public static SpManager getInstance(Context context) {
        return getInstance(context, DEFAULT_FILE, Context.MODE_PRIVATE);
    }

    public static SpManager getInstance(Context context, String name, int mode) {
        return new SpManager(context.getSharedPreferences(name, mode));
    }

    /**
     * Stores String.valueOf(value); null removes the key.
     */
    public void put(String key, Object value) {
        // apply() updates the in-memory values at once and writes the file in the background, so a
        // read right after sees the new value.
        mSp.edit().putString(key, value == null ? null : String.valueOf(value)).apply();
    }

    /**
     * "" when the key is absent.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String def) {
        return mSp.getString(key, def);
    }

    public void clear() {
        // Removes every key in this file, not only keys written through this wrapper.
        mSp.edit().clear().apply();
    }
}
