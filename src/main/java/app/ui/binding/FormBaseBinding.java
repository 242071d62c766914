/*
 * Abstract binding for a feedback form layout. It holds a submit button, a cancel button, a label,
 * a text input and a drop-down, along with the FeedbackViewModel that a subclass's setViewModel
 * stores in mViewModel. The constructor reserves 6 local observable field slots for the subclass
 * to register observables against.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.screens.FeedbackViewModel;
import com.calralix.daran.b2c.widget.DropDownView;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.WhiteActionButton;

public abstract class FormBaseBinding extends ViewDataBinding {

    public final MainActionButton submitButton;
    public final WhiteActionButton cancelButton;
    public final TextView labelView;
    public final EditText inputView;
    public final DropDownView dropDownView;
    public FeedbackViewModel mViewModel;

    public FormBaseBinding(Object bindingComponent, View root_
        , MainActionButton submitButton
        , WhiteActionButton cancelButton
        , TextView labelView
        , EditText inputView
        , DropDownView dropDownView
        ) {
        super(bindingComponent, root_, 6);
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.labelView = labelView;
        this.inputView = inputView;
        this.dropDownView = dropDownView;
    }

    public abstract void setViewModel(FeedbackViewModel viewModel);
}
