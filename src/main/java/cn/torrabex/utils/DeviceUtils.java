package cn.torrabex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtils {
    /**
     * 设备唯一标识：首次取 ANDROID_ID（取不到用随机 UUID），存入 SharedPreferences 后保持不变
     */
    public static String getUniqueId(Context context) {
        // The id is kept in the device preferences file under uniqueId; after app data is cleared,
        // a new one is made on the next call.
        SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        String id = sp.getString("uniqueId", null);
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                // A random UUID with its hyphens removed: 32 hex characters.
                id = UUID.randomUUID().toString().replace("-", "");
            }
            // apply writes in the background; this call already returns the new id, and later
            // calls read the stored copy.
            sp.edit().putString("uniqueId", id).apply();
        }
        return id;
    }
}
