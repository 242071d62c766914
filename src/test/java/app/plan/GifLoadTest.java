/*
 * Loads a GIF resource through Glide into a bare ImageView with GifLoadCallback attached, pumping
 * the main looper until the drawable arrives, then checks that it is a GifDrawable with a single
 * frame.
 */
package app.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.calralix.daran.b2c.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The result screens load their GIF drawable through Glide with the app's single-loop callback. */
@RunWith(RobolectricTestRunner.class)
public class GifLoadTest {
    @Test
    public void gifDrawableIsLoadedIntoTheImageViewAndPlaysOnce() throws Exception {
        ImageView view = new ImageView(ApplicationProvider.getApplicationContext());
        // A laid-out size of 96 by 96 lets Glide size the request; an unmeasured view would leave
        // the load waiting for dimensions.
        view.layout(0, 0, 96, 96);
        Glide.with(view).asGif().load(R.drawable.check_gif).listener(new GifLoadCallback()).into(view);
        long end = System.currentTimeMillis() + 10_000;
        // Glide decodes off the main thread and delivers the result on it, so the loop idles the
        // looper and sleeps until the drawable arrives or 10 s pass.
        while (!(view.getDrawable() instanceof GifDrawable) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(view.getDrawable() instanceof GifDrawable);
        assertEquals(1, ((GifDrawable) view.getDrawable()).getFrameCount());
    }
}
