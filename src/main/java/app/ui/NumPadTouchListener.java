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
        // Only ACTION_UP stops the timer, and only if a long press has started one.
        if (event.getAction() == MotionEvent.ACTION_UP && numPad.repeatTimer != null) {
            numPad.repeatTimer.cancel();
        }
        // Returns false so the view still handles the touch itself.
        return false;
    }
}
