/*
 * Wraps BiometricManager's status check, writes the biometric authorization flag to the Settings
 * preferences, and opens system enrollment. Each status helper queries canAuthenticate() again on
 * every call.
 */
package app.common2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

public final class BiometricUtils {

    /**
     * This check and isBiometricReady each match one status code, so any other status makes both
     * return false.
     */
    public static boolean hasNoBiometrics(Context context) {
        return getBiometricStatus(context) == 11;
    }

    public static int getBiometricStatus(Context context) {
        return androidx.biometric.BiometricManager.from(context).canAuthenticate();
    }

    public static void saveBiometricAuthorization(Context context, boolean authorized) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Settings", 0).edit();
        editor.putBoolean("biometric_authorization", authorized);
        editor.apply();
    }

    public static void openBiometricEnrollment(Activity activity) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 30 nothing happens, and the caller gets no signal of it.
        if (sdkInt >= 30) {
            Intent enrollIntent = new Intent("android.settings.BIOMETRIC_ENROLL");
            enrollIntent.putExtra("android.provider.extra.BIOMETRIC_AUTHENTICATORS_ALLOWED", 15);
            activity.startActivity(enrollIntent);
        }
    }

    public static boolean isBiometricReady(Context context) {
        return getBiometricStatus(context) == 0;
    }
}
