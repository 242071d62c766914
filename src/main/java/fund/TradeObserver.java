/*
 * Handles a resend result only when kind is 2; for any other kind onChanged does nothing.
 */
package fund;

import androidx.lifecycle.Observer;

import app.auth.ConfirmCodeViewModel;

/**
 * Observes the answer of a code resend; kind 2 is the confirm-code screen: a sent code restarts
 * the countdown, a failure puts the previous label back.
 */
public final class TradeObserver implements Observer<Boolean> {
    public final Object target;
    public final String previousText;
    public final int kind;

    public TradeObserver(Object target, String previousText, int kind) {
        this.target = target;
        this.previousText = previousText;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean sent) {
        if (kind == 2) {
            // For kind 2 the target must be a ConfirmCodeViewModel, or this cast throws
            // ClassCastException.
            ConfirmCodeViewModel viewModel = (ConfirmCodeViewModel) target;
            // A null value counts as failure: only true restarts the countdown, and anything else
            // puts previousText back into timerText.
            if (sent != null && sent) {
                viewModel.startCountdown();
            } else {
                viewModel.timerText.setValue(previousText);
            }
        }
    }
}
