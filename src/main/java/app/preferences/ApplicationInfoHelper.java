/*
 * Keeps the Context given at construction in a public field for other code to read.
 */
package app.preferences;

import android.content.Context;

/**
 * Gives the app's context to the readers of its manifest data.
 */
public final class ApplicationInfoHelper {
    public final Context context;

    public ApplicationInfoHelper(Context context) {
        this.context = context;
    }
}
