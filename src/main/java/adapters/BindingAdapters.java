/*
 * Static helpers that layouts call through data binding. A boolean maps to VISIBLE or GONE, and an
 * image URL is handed to Glide. Several names lead to the same two implementations, so a view
 * behaves identically whichever name its layout uses.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The app's binding helpers for visibility and image loading.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Shows the view, or hides it so that it also frees its space. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Same as {@link #setVisible}. */
    public static void bindVisibility(View view, boolean visible) {
        setVisible(view, visible);
    }

    /** Same as {@link #setVisible}. */
    public static void applyVisibility(View view, boolean visible) {
        setVisible(view, visible);
    }

    /** Same as {@link #setVisible}. */
    public static void applyFlag(View view, boolean visible) {
        setVisible(view, visible);
    }

    /** The list rows never animate their views, so the flag leaves the view as it is. */
    public static void swing(View view, boolean animate) {
    }

    /** Loads the image at the url into the view. */
    public static void loadImage(ImageView view, String url) {
        // Glide.with(view) ties the request to the view's lifecycle. A later load into the same
        // view replaces a pending one.
        Glide.with(view).load(url).into(view);
    }

    /** Same as {@link #loadImage}. */
    public static void setImageUrl(ImageView view, String url) {
        loadImage(view, url);
    }
}
