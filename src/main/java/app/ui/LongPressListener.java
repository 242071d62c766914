/*
 * On long press, stores a new Timer in numPad.repeatTimer that runs RepeatTask at once and then
 * every 100 ms; NumPadTouchListener cancels it on release.
 */
package app.ui;

import android.view.View;

import com.calralix.daran.core.widget.NumPad;

import java.util.Timer;

public final class LongPressListener implements View.OnLongClickListener {

    public final NumPad numPad;

    public LongPressListener(NumPad numPad) {
        this.numPad = numPad;
    }

    @Override
    public boolean onLongClick(View v) {
        (numPad.repeatTimer = new Timer()).schedule(new RepeatTask(numPad), 0L, 100L);
        return true;
    }
}
