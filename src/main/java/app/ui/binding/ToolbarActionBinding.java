/*
 * Abstract binding base exposing one action button and a SurveyItem slot. With zero observable
 * slots it registers nothing, and it declares no setter for viewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.screens.SurveyItem;

import com.calralix.daran.core.widget.MainActionButton;

public abstract class ToolbarActionBinding extends ViewDataBinding {
    public static final int UNSET = 0;

    public final MainActionButton actionButton;

    public SurveyItem viewModel;

    public ToolbarActionBinding(
            Object _bindingComponent, View _root, MainActionButton actionButton) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
    }
}
