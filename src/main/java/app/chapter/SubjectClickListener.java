/*
 * Wraps an integer mode in a view click listener, with shared instances for modes 0, 1 and 2; any
 * other mode takes the default branch.
 */
package app.chapter;

import android.view.View;

public final class SubjectClickListener implements View.OnClickListener {

    public static final SubjectClickListener retryListener = new SubjectClickListener(0);
    public static final SubjectClickListener secondaryListener = new SubjectClickListener(1);
    public static final SubjectClickListener defaultListener = new SubjectClickListener(2);

    /**
     * Fixed at construction, so each of the shared instances keeps its mode.
     */
    public final int mode;

    public SubjectClickListener(int mode) {
        this.mode = mode;
    }

    // No mode performs an action on click.
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                return;
            }

            case 1: {
                return;
            }

            default: {
                return;
            }
        }
    }
}
