/*
 * Base for legacy app modules in which both registerComponents and applyOptions are final no-ops,
 * so subclasses cannot override either.
 */
package app.glide.modules;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public abstract class LegacyAppModule extends LegacyRegistryModule implements LegacyOptionsApplier {
  @Override
  public final void applyOptions(Context context, GlideBuilder builder) {
    // Nothing.
  }
}
