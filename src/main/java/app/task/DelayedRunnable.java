/*
 * Runs as a posted step and moves a risk bar's selection to a stored value.
 */
package app.task;

import risk.ui.RiskValueFragment;

/**
 * A posted step that carries a value; kind 1 moves the risk bar's indicator to the 1-based risk
 * value.
 */
public final class DelayedRunnable implements Runnable {

    public final Object target;
    public final Integer value;
    public final int kind;

    public DelayedRunnable(Object target, Integer value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind is never checked, so the target must be a RiskValueFragment.
        RiskValueFragment fragment = (RiskValueFragment) target;
        // The value is 1-based, so value 3 selects index 2; a null value throws when unboxed.
        fragment.binding.riskBar.setSelectedItem(value - 1);
    }
}
