/*
 * Abstract base for a row that shows one SurveyItem in a TextView. It observes no fields, as the 0
 * passed to ViewDataBinding shows.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.screens.SurveyItem;

public abstract class ValueBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG;
    /**
     * Assigned in the subclass setVariable and read on each bind pass; null clears the text.
     */
    public SurveyItem valueModel;
    public final TextView valueView;

    static {
        DEFAULT_FLAG = 0;
    }

    public ValueBinding(Object _bindingComponent, View _root, TextView valueView) {
        super(_bindingComponent, _root, 0);
        this.valueView = valueView;
    }
}
