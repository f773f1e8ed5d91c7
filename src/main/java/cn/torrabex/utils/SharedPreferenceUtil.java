/*
 * Reads and writes string values in the private preferences file torrabex, looking up the file
 * through App.getInstance() on every call.
 */
package cn.torrabex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.torrabex.app.App;

/**
 * 本地保存的键值（登录用户、筛选条件等）
 */
public class SharedPreferenceUtil {

    private static SharedPreferences sp() {
        return App.getInstance().getSharedPreferences("torrabex", Context.MODE_PRIVATE);
    }

    public static void SaveData(String key, String value) {
        // apply writes to disk in the background, but getStringData sees the new value at once.
        sp().edit().putString(key, value).apply();
    }

    //没有保存过返回""
    public static String getStringData(String key) {
        return sp().getString(key, "");
    }
}
