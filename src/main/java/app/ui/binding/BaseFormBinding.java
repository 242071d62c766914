/*
 * Abstract base for form-like layouts with one input view and three text views, plus a ViewModel
 * slot that each subclass casts to its own model type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFormBinding extends ViewDataBinding {

    public final View inputField;
    public final TextView primaryTextView;
    public final TextView secondaryTextView;
    public final TextView tertiaryTextView;
  public androidx.lifecycle.ViewModel lifecycleOwner;
    public BaseFormBinding(Object component, View root, EditText inputField
      , TextView primaryTextView
      , TextView secondaryTextView
      , TextView tertiaryTextView) {
        // An EditText input reserves four local field slots, which CodeInputBinding fills with
        // LiveData registrations 0 to 3.
        super(component, root, 4);
      this.inputField = inputField;
      this.primaryTextView = primaryTextView;
      this.secondaryTextView = secondaryTextView;
      this.tertiaryTextView = tertiaryTextView;
    }
    public BaseFormBinding(Object component, View root, ImageView inputField
      , TextView primaryTextView
      , TextView secondaryTextView
      , TextView tertiaryTextView) {
        // An ImageView input observes nothing, so zero slots are reserved.
        super(component, root, 0);
      this.inputField = inputField;
      this.primaryTextView = primaryTextView;
      this.secondaryTextView = secondaryTextView;
      this.tertiaryTextView = tertiaryTextView;
    }
}
