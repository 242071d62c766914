package app.instantapp;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Binder;
import android.os.Process;

import com.google.android.gms.common.util.PlatformVersion;

/**
 * A wrapper class around some calls in {@link PackageManager}. This adds some logic for checking
 * whether a call comes from an instant app.
 */
public final class PackageLookup {

  public final Context context;

  public PackageLookup(Context context) {
    this.context = context;
  }

  public final ApplicationInfo getApplicationInfo2(String packageName, int flags)
      throws NameNotFoundException {
    // Throws NameNotFoundException when the package is not installed.
    return context.getPackageManager().getApplicationInfo(packageName, flags);
  }

  public final PackageInfo getPackageInfo2(String packageName, int flags)
      throws NameNotFoundException {
    return context.getPackageManager().getPackageInfo(packageName, flags);
  }

  /**
   * Checks the app behind the current binder call. Calls from this app's own uid use the cached
   * self-check. Other callers give false before O or when their uid has no package name.
   */
  public final boolean isCallerInstantApp() {
    if (Binder.getCallingUid() == Process.myUid()) {
      return InstantAppChecker.isInstantApp2(context);
    }
    // Other callers can only be checked on platforms that support instant apps.
    if (PlatformVersion.isAtLeastO()) {
      String callingPackage = context.getPackageManager().getNameForUid(Binder.getCallingUid());
      if (callingPackage != null) {
        return context.getPackageManager().isInstantApp(callingPackage);
      }
    }
    return false;
  }
}
