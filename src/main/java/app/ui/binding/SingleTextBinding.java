/*
 * Holds the single label view of a subject item layout and a bindable SubjectItem for a subclass
 * to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.chapter.SubjectItem;

public abstract class SingleTextBinding extends ViewDataBinding {
    // fields
    @Bindable
    public SubjectItem labelState;
    // views
    @NonNull
    public final TextView labelView;
    public SingleTextBinding(Object _bindingComponent, View _root, TextView labelView) {
        // Zero local fields: no observable is tracked here.
        super(_bindingComponent, _root, 0);
        this.labelView = labelView;
    }

}
