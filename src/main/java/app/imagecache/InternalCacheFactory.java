package app.imagecache;

import android.content.Context;

/** Disk cache factory backed by an {@link ImageCacheDirectory}. */
public final class InternalCacheFactory extends DiskCacheFactory {
    /**
     * Uses an ImageCacheDirectory built from this context as the directory provider.
     */
    public InternalCacheFactory(Context context) {
        super(new ImageCacheDirectory(context));
    }
}
