/*
 * Abstract binding that keeps two text views, title and subtitle, and reserves no observed field
 * slots, passing DEFAULT_FLAG of zero to the base class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public TextPairBinding(Object component, View root, TextView titleView
      , TextView subtitleView) {
        super(component, root, DEFAULT_FLAG);
      this.titleView = titleView;
      this.subtitleView = subtitleView;
    }

    public static final int DEFAULT_FLAG = 0;
}
