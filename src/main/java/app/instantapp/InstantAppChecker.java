package app.instantapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.util.PlatformVersion;

public final class InstantAppChecker {

  /**
   * Null until the first check, or after a check that throws.
   */
  public static Boolean cachedInstantApp;

  // The context the cached instant app boolean value came from.
  public static Context appContext;

  /**
   * Returns {@code true} if this app runs as an instant app; the result is cached per application
   * context.
   */
  @SuppressLint("NewApi")
  public static synchronized boolean isInstantApp2(Context context) {
    Context applicationContext = context.getApplicationContext();

    // If the application context from which we last checked whether the app is an
    // instant app is the same, use the existing value.
    if (appContext != null && cachedInstantApp != null && appContext == applicationContext) {
      return cachedInstantApp;
    }

    cachedInstantApp = null;
    // From O onwards the PackageManager answers directly; older releases are detected by loading
    // the runtime class through the caller's class loader.
    if (PlatformVersion.isAtLeastO()) {
      PackageManager pm = applicationContext.getPackageManager();
      cachedInstantApp = pm.isInstantApp();
    }
    else {
      try {
        context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
        cachedInstantApp = Boolean.TRUE;
      }
      catch (ClassNotFoundException e) {
        cachedInstantApp = Boolean.FALSE;
      }
    }
    // Recorded only once the value is set, so later calls with this context hit the cache.
    appContext = applicationContext;

    return cachedInstantApp;
  }
}
