package stamp;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import core.ComponentHolder;
import device.AppInfo;
import device.AppInfoHelper;

import java.util.Map;

import model.StampType;
import wc.f_2;
import xc.u_2;

public final class AppInfoStamp extends LazyStamp {
    public static final AppInfoStamp instance = new AppInfoStamp();
    public static final StampType stamp = StampType.APP_INFO_STAMP;

    @Override
    public final Map<String, Object> collectAttributes() {
        AppInfoHelper helper = ComponentHolder.component.appInfoHelper.get();
        String packageName = helper.context.getPackageName();
        PackageManager packageManager = helper.context.getPackageManager();
        // Stays null if the package lookup fails, and every field taken from it is then written as
        // null instead of being left out.
        AppInfo appInfo = null;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            appInfo = helper.getAppInfo(packageInfo);
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        // The version code comes from the helper directly, so it is reported even when the package
        // lookup failed.
        return u_2.h1(new f_2[]{
                new f_2("versionCode", AppInfoHelper.getVersionCode(helper)),
                new f_2("versionName", (appInfo != null ? appInfo.versionName : null)),
                new f_2("packageName", (appInfo != null ? appInfo.packageName : null)),
                new f_2("sdkVersion", "1.1.7"),
                new f_2("fit", (appInfo != null ? appInfo.firstInstallTime : null)),
                new f_2("lut", (appInfo != null ? appInfo.lastUpdateTime : null)),
                new f_2("engineName", "android"),
                new f_2("installer", (appInfo != null ? appInfo.installer : null))});
    }

    @Override  // model.Stamp
    public final StampType getStamp() {
        return AppInfoStamp.stamp;
    }
}
