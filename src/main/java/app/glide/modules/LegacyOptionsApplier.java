package app.glide.modules;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * Adds support for setting custom options.
 */
@SuppressWarnings("deprecation")
@Deprecated
public interface LegacyOptionsApplier {
  /**
   * Receives the context and the builder whose options an implementation may set.
   */
  void applyOptions(Context context, GlideBuilder builder);
}
