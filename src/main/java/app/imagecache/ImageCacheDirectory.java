/*
 * Supplies a Context and the fixed directory name "image_manager_disk_cache" to a
 * DiskCacheFactory.
 */
package app.imagecache;

import android.content.Context;

public final class ImageCacheDirectory implements DiskCacheFactory.DirectoryProvider {
    public final Context context;

    public final String directoryName;

    public ImageCacheDirectory(Context context) {
        this.context = context;
        this.directoryName = "image_manager_disk_cache";
    }
}
