/*
 * Splits the app's memory budget among a resource cache, a bitmap pool and an array pool. The
 * budget is the memory class times 0.4, or 0.33 on low-RAM devices. The array pool takes 2 or 4
 * MiB first. The rest goes to a cache of two screens and a pool of memoryMultiplier screens,
 * scaled down in the same ratio when both do not fit. Builder gathers the ActivityManager, display
 * metrics and multiplier.
 */
package app.imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

public final class MemorySizeCalculator {

    public final int bitmapPoolSize;

    public final int memoryCacheSize;
    public final int arrayPoolSize;

    public final Context context;

    public MemorySizeCalculator(Builder builder) {
        this.context = builder.context;

        // 2 MiB on low-RAM devices, otherwise 4 MiB, and subtracted from the budget before the
        // other two pools.
        arrayPoolSize = builder.activityManager.isLowRamDevice() ? 2097152 : 4194304;

        final int maxSize = getMaxSize(builder.activityManager);

        final DisplayMetrics displayMetrics = builder.screenDimensions.displayMetrics;
        // Bytes needed for one full-screen bitmap at 4 bytes per pixel.
        final float screenSize = displayMetrics.widthPixels * displayMetrics.heightPixels * 4;

        // Example at 1080x2400 with multiplier 1: a screen is 10,368,000 bytes, so the pool target
        // is 10,368,000 and the cache target is 20,736,000.
        final int targetPoolSize = Math.round(builder.memoryMultiplier * screenSize);
        final int targetMemoryCacheSize = Math.round(screenSize * 2.0F);

        // Example with memory class 256: 268,435,456 * 0.4 gives 107,374,182, minus 4,194,304
        // leaves 103,179,878, so the 31,104,000 targets above fit.
        int availableSize = maxSize - arrayPoolSize;

        if (targetMemoryCacheSize + targetPoolSize <= availableSize) {
            memoryCacheSize = targetMemoryCacheSize;
            bitmapPoolSize = targetPoolSize;
        } else {
            // Example on a low-RAM device with class 64 and multiplier 0: about 20,048,773 bytes
            // are available, less than the 20,736,000 cache target, so the cache gets about all of
            // it and the pool gets 0.
            final float part = availableSize / (builder.memoryMultiplier + 2f);
            memoryCacheSize = Math.round(2f * part);
            bitmapPoolSize = Math.round(part * builder.memoryMultiplier);
        }

        if (Log.isLoggable("MemorySizeCalculator", Log.DEBUG)) {
            formatSize(memoryCacheSize);
            formatSize(bitmapPoolSize);
            formatSize(arrayPoolSize);
            formatSize(maxSize);
            builder.activityManager.getMemoryClass();
            builder.activityManager.isLowRamDevice();
        }
    }

    private static int getMaxSize(ActivityManager activityManager) {
        // The memory class is in megabytes; the int product stays in range for classes below 2048.
        final int memoryClassBytes = activityManager.getMemoryClass() * 1024 * 1024;
        final boolean isLowMemoryDevice = activityManager.isLowRamDevice();
        return Math.round(memoryClassBytes * (isLowMemoryDevice ? 0.33f : 0.4f));
    }

    public final String formatSize(int size) {
        return Formatter.formatFileSize(context, size);
    }

    public static final class Builder {
        public static final int MEMORY_MULTIPLIER;

        static {
            // Before Android O, bitmaps use a pool four screens large; from O onward, one screen.
            MEMORY_MULTIPLIER = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;
        }

        public final Context context;
        public ActivityManager activityManager;
        public ScreenDimensions screenDimensions;
        public float memoryMultiplier = Builder.MEMORY_MULTIPLIER;

        public Builder(Context context) {
            this.context = context;

            activityManager =
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            screenDimensions = new ScreenDimensions(context.getResources().getDisplayMetrics());

            // Low-RAM devices on O or later get 0, which makes the bitmap pool target 0 bytes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && activityManager.isLowRamDevice()) {
                memoryMultiplier = 0;
            }
        }

    }

    public static final class ScreenDimensions {
        public final DisplayMetrics displayMetrics;

        public ScreenDimensions(DisplayMetrics displayMetrics) {
            this.displayMetrics = displayMetrics;
        }
    }
}
