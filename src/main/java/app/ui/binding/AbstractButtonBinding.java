/*
 * Abstract binding that keeps one title text view and a TransactionItem model field, and passes
 * DEFAULT_FLAG of zero so the base class keeps no observed field slots.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.fund.TransactionItem;

public abstract class AbstractButtonBinding extends ViewDataBinding {

    public final TextView titleView;
    public AbstractButtonBinding(Object component, android.view.View root, TextView titleView) {
        super(component, root, DEFAULT_FLAG);
      this.titleView = titleView;
    }

    public static final int DEFAULT_FLAG = 0;
    public TransactionItem model;
}
