/*
 * Implements registerComponents as a final no-op, so subclasses inherit a registry step that adds
 * nothing and cannot replace it.
 */
package app.glide.modules;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class LegacyRegistryModule implements LegacyRegistryApplier {
  @Override
  public final void registerComponents(Context context, Glide glide, Registry registry) {
    // Nothing.
  }
}
