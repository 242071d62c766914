/*
 * Gathers the host app's package metadata into the attribute map for the APP_INFO stamp. As a
 * LazyStamp, the map is built once, on first serialization, from the registry's app-info helper
 * and the package manager, and is then reused.
 */
package stamp;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import registry.ComponentRegistry;
import device.AppInfo;
import device.AppInfoHelper;

import java.util.Map;

import ir.dorravo.stamp.StampType;
import kotlin.Pair;

public final class AppInfoStamp extends LazyStamp {
    /**
     * Shared singleton; because LazyStamp caches the attributes, every later serialization writes
     * the values gathered the first time.
     */
    public static final AppInfoStamp instance = new AppInfoStamp();
    public static final StampType stamp = StampType.APP_INFO_STAMP;

    @Override
    public final Map<String, Object> collectAttributes() {
        AppInfoHelper helper = ComponentRegistry.metrixComponent.appInfoHelper.get();
        String packageName = helper.context.getPackageName();
        PackageManager packageManager = helper.context.getPackageManager();
        AppInfo appInfo = null;
        // If getPackageInfo throws NameNotFoundException, appInfo stays null and versionName,
        // packageName, fit, lut and installer map to null rather than failing the stamp;
        // versionCode, sdkVersion and engineName are still filled.
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            appInfo = helper.getAppInfo(packageInfo);
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        // The keys fit and lut carry the first install and last update times; sdkVersion and
        // engineName are fixed strings.
        return kotlin.collections.MapsKt.mapOf(new Pair[]{
                new Pair("versionCode", AppInfoHelper.getVersionCode(helper)),
                new Pair("versionName", (appInfo != null ? appInfo.versionName : null)),
                new Pair("packageName", (appInfo != null ? appInfo.packageName : null)),
                new Pair("sdkVersion", "1.1.7"),
                new Pair("fit", (appInfo != null ? appInfo.firstInstallTime : null)),
                new Pair("lut", (appInfo != null ? appInfo.lastUpdateTime : null)),
                new Pair("engineName", "android"),
                new Pair("installer", (appInfo != null ? appInfo.installer : null))});
    }

    @Override  // model.Stamp
    public final StampType getStamp() {
        return AppInfoStamp.stamp;
    }
}
