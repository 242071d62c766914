/*
 * Behaves the same as GifLoadCallback: the loaded GIF plays one loop, and returning false from
 * both methods lets Glide update the target or handle a failure as usual.
 */
package app.plan;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GifPlayCallback implements RequestListener<GifDrawable> {

    @Override
    public final boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                         DataSource dataSource, boolean isFirstResource) {
        resource.setLoopCount(1);
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target,
                                      boolean isFirstResource) {
        return false;
    }
}
