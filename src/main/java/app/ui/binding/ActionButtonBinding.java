/*
 * Declares the binding contract for an action button layout: a concrete subclass hands in the
 * button, icon, label and progress view once and they stay as final references, while the
 * invitation view model is a bindable field that the subclass fills through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.InvitationViewModel;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.ProgressView;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class ActionButtonBinding extends ViewDataBinding {
    @NonNull
    public final MainActionButton actionButton;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    @NonNull
    public final ProgressView progress;
    @Bindable
    public InvitationViewModel viewModel;

    public ActionButtonBinding(Object bindingComponent, View view,
                               MainActionButton actionButton,
                               TextView label,
                               ImageView icon,
                               ProgressView progress
    ) {
        // The count passed here reserves two observed-field slots for the subclass's LiveData
        // registrations.
        super(bindingComponent, view, 2);
        this.actionButton = actionButton;
        this.label = label;
        this.icon = icon;
        this.progress = progress;
    }

    public abstract void setViewModel(@Nullable InvitationViewModel viewModel);
}
