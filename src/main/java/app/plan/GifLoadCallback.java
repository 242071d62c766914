package app.plan;

import gif.AnimatedGif;
import imageload.ResourceListener;

/**
 * Sets the loaded GIF to play once instead of looping.
 */
public final class GifLoadCallback implements ResourceListener<AnimatedGif> {

    @Override
    public final void onResourceReady(Object object) {
        AnimatedGif mGifDrawable = (AnimatedGif) object;
        mGifDrawable.loopCount = 1;
    }

    @Override
    public final void onLoadCleared() {
    }
}
