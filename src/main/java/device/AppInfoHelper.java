/*
 * Builds AppInfo from a PackageInfo the caller already holds and adds the installer name from the
 * package manager. The static method reads this app's own version code.
 */
package device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Reads the app's version and install facts from the package manager.
 */
public final class AppInfoHelper {
    public final Context context;

    public AppInfoHelper(Context context) {
        this.context = context;
    }

    public final AppInfo getAppInfo(PackageInfo packageInfo) {
        String installer = null;
        try {
            // getInstallerPackageName throws IllegalArgumentException for a package that is not
            // installed; catching it leaves installer null while the other fields still fill.
            installer = context.getPackageManager().getInstallerPackageName(packageInfo.packageName);
        } catch (IllegalArgumentException ignored) {
        }
        return new AppInfo(packageInfo.versionName, packageInfo.packageName, packageInfo.firstInstallTime,
                packageInfo.lastUpdateTime, installer);
    }

    /** The version code, or null when the package can't be read. */
    public static Long getVersionCode(AppInfoHelper helper) {
        try {
            // Flags 0 requests no extra package data; getLongVersionCode needs API 28 or later.
            PackageInfo info = helper.context.getPackageManager().getPackageInfo(helper.context.getPackageName(), 0);
            return info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
