/*
 * Static helpers: amount formatting through one shared DecimalFormat, intents for the dialer,
 * login, store and browser, session cleanup, and Gson map conversion. Every currency helper
 * truncates its input to a long and ends in formatAmount. logoutToLogin depends on
 * clearSessionData finishing its removals before the login intent is sent.
 */
package app.common2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.calralix.daran.b2c.app.LoginActivity;
import com.calralix.daran.core.model.Auth;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public final class AppUtils {

    public static DecimalFormat formatter;

    static {
        // Set up once with US grouping separators, no fraction digits and rounding toward zero;
        // every formatAmount call shares this instance.
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter = decimalFormat;
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        formatter.setMaximumFractionDigits(0);
    }

    /**
     * Opens the dialer with the number filled in. Nothing catches a missing handler, so
     * ActivityNotFoundException reaches the caller.
     */
    public static void dialNumber(Context context, String phoneNumber) {
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + phoneNumber));
        context.startActivity(intent);
    }

    public static void logoutToLogin(Context context) {
        // Runs before the intent is built, so the stored session and flags are already gone when
        // the login screen starts.
        clearSessionData(context);
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(268468224);
        context.startActivity(intent);
    }

    /**
     * Clears Auth's stored data only when an instance exists, then removes seven keys from the
     * Settings preferences. One of them is the biometric flag that BiometricUtils writes.
     */
    public static void clearSessionData(Context context) {
        if (Auth.getInstance() != null) {
            Auth.getInstance().remove(context);
        }
        PrefsUtils.removePref(context, "device_token_sent_to_server");
        PrefsUtils.removePref(context, "personal_info_completed_for_payment");
        PrefsUtils.removePref(context, "plan_id_for_payment");
        PrefsUtils.removePref(context, "biometric_authorization");
        PrefsUtils.removePref(context, "last_user_activity");
        PrefsUtils.removePref(context, "first_start_robo");
        PrefsUtils.removePref(context, "investment_path_shown");
    }

    public static String formatDecimal(double value) {
        // Picks one decimal place for any fractional part and none otherwise. For example, 2.56
        // gives "2.6", 3.0 gives "3", and -2.5 keeps its one decimal.
        int decimalPlaces = value % 1.0d != 0.0d ? 1 : 0;
        String pattern = "%." + decimalPlaces + "f";
        return String.format(Locale.US, pattern, value);
    }

    public static String formatAmount(long amount, String suffix) {
        // For example, 1234567 with "X" gives "1,234,567 X". A null suffix adds nothing.
        String typedSuffix = suffix != null ? " ".concat(suffix) : null;
        return formatter.format(amount) + (suffix == null ? "" : typedSuffix);
    }

    /**
     * Round-trips through a Gson JSON tree, so map keys fill fields of targetType by Gson's usual
     * name matching.
     */
    public static <T> T convertMap(Map map, Class<T> targetType) {
        Gson gson = new Gson();
        JsonElement tree = gson.toJsonTree(map);
        return gson.fromJson(tree, targetType);
    }

    /**
     * Tries the store app's market URI first. Only ActivityNotFoundException falls through to the
     * web listing, and that second start is not caught, so a device with neither handler throws to
     * the caller.
     */
    public static void openStoreListing(String packageName, Context context) {
        try {
            context.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + packageName)));
            return;
        } catch (ActivityNotFoundException ignored) {
        }
        context.startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }

    /**
     * First tries a VIEW intent pinned to one browser package, with a null custom-tabs session
     * extra. Any exception retries with an unpinned VIEW intent. Returns true once either starts,
     * or false after logging and a toast when both fail.
     */
    public static boolean openInBrowser(Context context, String url) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.setPackage("com.android.chrome");
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception ignored) {
            Intent fallback = new Intent("android.intent.action.VIEW", Uri.parse(url));
            try {
                context.startActivity(fallback);
                return true;
            } catch (Exception error) {
                error.printStackTrace();
                Toast.makeText(context, "No browser found", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }

    public static String formatCurrency(double value) {
        // The cast truncates toward zero, so 1999.9 gives "1,999" and -1.5 gives "-1".
        return formatAmount((long) value, null);
    }

    public static String formatCurrencyWithSuffix(double value, String suffix) {
        return formatAmount((long) value, suffix);
    }

    /**
     * Takes a double and truncates it. formatAmountWithPersianSuffix below does the same with a
     * long.
     */
    public static String formatCurrencyWithPersianSuffix(double value, boolean includeSuffix) {
        String suffix = null;
        if (includeSuffix) {
            suffix = "\u062a\u0648\u0645\u0627\u0646";
        }
        return formatAmount((long) value, suffix);
    }

    public static String formatAmountWithPersianSuffix(long value, boolean includeSuffix) {
        String suffix = null;
        if (includeSuffix) {
            suffix = "\u062a\u0648\u0645\u0627\u0646";
        }
        return formatAmount(value, suffix);
    }
}
