package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.calralix.daran.core.widget.NumPad;

/**
 * Stops the repeat timer started by a long press when the finger lifts.
 */
public final class NumPadTouchListener implements View.OnTouchListener {

    public final NumPad numPad;

    public NumPadTouchListener(NumPad numPad) {
        this.numPad = numPad;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_UP or ACTION_CANCEL stops the timer, and only if a long press has started one.
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && numPad.repeatTimer != null) {
            numPad.repeatTimer.cancel();
        }
        // Returns false so the view still handles the touch itself.
        return false;
    }
}
