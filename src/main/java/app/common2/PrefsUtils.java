/*
 * Reads and removes entries in the Settings shared preferences file, which BiometricUtils also
 * writes to. Reads fall back to false or null when the key is missing, or when the stored value
 * has another type, since the resulting exception is caught.
 */
package app.common2;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsUtils {

    public static boolean getBooleanPref(Context context, String key) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("Settings", 0);
        try {
            return prefs.getBoolean(key, false);
        } catch (Exception ignored) {
            return false;
        }
    }

    public static String getStringPref(Context context, String key) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("Settings", 0);
        try {
            return prefs.getString(key, null);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Removal is written asynchronously through apply. Removing an absent key changes nothing.
     */
    public static void removePref(Context context, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Settings", 0).edit();
        editor.remove(key);
        editor.apply();
    }
}
