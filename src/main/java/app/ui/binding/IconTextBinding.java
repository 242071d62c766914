/*
 * Holds the index text view and icon image view of an onboarding page layout, together with the
 * OnboardingPage being shown; a subclass performs the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.actions.OnboardingPage;

public abstract class IconTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView iconImageView;
    public OnboardingPage page;
    public final TextView indexTextView;

    static {
        DEFAULT_VALUE = 0;
    }

    public IconTextBinding(Object obj, View view,
                           TextView indexTextView, ImageView iconImageView) {
        // Zero observable slots: nothing on the page is watched for changes.
        super(obj, view, 0);
        this.indexTextView = indexTextView;
        this.iconImageView = iconImageView;
    }
}
