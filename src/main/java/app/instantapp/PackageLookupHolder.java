/*
 * Lazily creates one shared PackageLookup under the INSTANCE monitor, so concurrent first calls
 * build only one. It prefers the application context and falls back to the passed context when
 * that is null.
 */
package app.instantapp;

import android.content.Context;

public final class PackageLookupHolder {

  public static PackageLookupHolder INSTANCE = new PackageLookupHolder();
  public PackageLookup lookup = null;

  public static PackageLookup getInstance(Context context) {
    synchronized (INSTANCE) {
      if (INSTANCE.lookup == null) {
        Context applicationContext =
            context.getApplicationContext() != null ? context.getApplicationContext() : context;
        INSTANCE.lookup = new PackageLookup(applicationContext);
      }
      return INSTANCE.lookup;
    }
  }
}
