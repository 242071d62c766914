/*
 * Loads a drawable resource into an ImageView through Picasso, sized from the view's width and
 * height as they stand when run() executes.
 */
package risk.ui;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calralix.daran.b2c.ui.robo_advisory.goal.RiskQuestionView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class LoadImageRunnable implements Runnable {
    public final RiskQuestionView view;
    public final ImageView image;
    public final int imageId;

    public LoadImageRunnable(RiskQuestionView view, ImageView image, int imageId) {
        this.view = view;
        this.image = image;
        this.imageId = imageId;
    }

    @Override
    public void run() {
        @Nullable
        final ImageView iv = image;
        final int imageResId = imageId;
        // Picasso treats a 0 target size as keep-aspect-ratio, so only the shorter side is fixed:
        // a 300x120 view gives resize(0, 120), and a 100x100 view gives resize(100, 100).
        int w = 0;
        int h = 0;

        // Resize along the longer side only, or both sides for a square image
        if (iv.getWidth() == iv.getHeight())
            w = h = iv.getWidth();
        else if (iv.getWidth() > iv.getHeight())
            h = iv.getHeight();
        else
            w = iv.getWidth();

        @NonNull
        final RequestCreator request = Picasso.get().load(imageResId);

        request.resize(w, h);
        // The null callback means no success or failure notice comes back to this code.
        request.into(iv, null);
    }
}
