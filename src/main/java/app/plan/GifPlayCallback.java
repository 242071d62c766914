package app.plan;

import gif.AnimatedGif;
import imageload.ResourceListener;

/**
 * Sets the loaded GIF to play a single loop.
 */
public final class GifPlayCallback implements ResourceListener<AnimatedGif> {

    @Override
    public final void onResourceReady(Object object) {
        AnimatedGif gif = (AnimatedGif) object;
        gif.loopCount = 1;
    }

    @Override
    public final void onLoadCleared() {
    }

}
