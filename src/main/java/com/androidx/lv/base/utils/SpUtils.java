/*
 * Singleton over one private preferences file. init must run before getInstance, which returns
 * null until then, and each call to init replaces the instance; App.onCreate makes that call.
 */
package com.androidx.lv.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, such as "domain", in the preferences file "sp_utils".
 */
public class SpUtils {

    private static SpUtils instance;
    private final SharedPreferences preferences;

    private SpUtils(Context context) {
        preferences = context.getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new SpUtils(context);
    }

    public static SpUtils getInstance() {
        return instance;
    }

    /**
     * The stored value, or "" when there is none.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
