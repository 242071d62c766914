/*
 * Runs on the Timer thread and posts a ViewTask through keyViews[11], so the repeated work runs on
 * the UI thread.
 */
package app.ui;

import androidx.compose.ui.platform.ViewTask;

import com.calralix.daran.core.widget.NumPad;

import java.util.TimerTask;

public final class RepeatTask extends TimerTask {

    public final NumPad numPad;

    public RepeatTask(NumPad numPad) {
        this.numPad = numPad;
    }

    @Override
    public void run() {
        numPad.keyViews[11].post(new ViewTask(this, 10));
    }
}
