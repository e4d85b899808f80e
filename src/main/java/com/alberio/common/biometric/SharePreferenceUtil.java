/*
 * Reads and writes two boolean flags in the private "finger" preferences file. The getters return
 * false for a key that was never written.
 */
package com.alberio.common.biometric;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {
    public static boolean isFingerChangeEnabled(Context context) {
        return context.getSharedPreferences("finger", Context.MODE_PRIVATE).getBoolean("is_finger_change_enable", false);
    }

    public static boolean isFingerChange(Context context) {
        return context.getSharedPreferences("finger", Context.MODE_PRIVATE).getBoolean("is_finger_change", false);
    }

    public static void setFingerChangeEnabled(Context context, Boolean value) {
        SharedPreferences sp = context.getSharedPreferences("finger", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // putBoolean takes a primitive, so a null Boolean unboxes and throws NullPointerException.
        edit.putBoolean("is_finger_change_enable", value);
        // apply updates the in-memory values at once and writes to disk asynchronously, so a read
        // right after sees the new value.
        edit.apply();
    }

    public static void setFingerChange(Context context, Boolean value) {
        SharedPreferences sp = context.getSharedPreferences("finger", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("is_finger_change", value);
        // Same write path as setFingerChangeEnabled, but for the is_finger_change key.
        edit.apply();
    }
}
