/*
 * Holds the views of a task-complete screen (an action button, an icon, and title and subtitle
 * texts) together with the TaskCompleteViewModel, which subclasses set through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.plan.TaskCompleteViewModel;
import com.calralix.daran.core.widget.MainActionButton;

public abstract class TaskCompleteBinding extends ViewDataBinding {
  public final MainActionButton actionButton;

  public final ImageView iconView;

  public final TextView subtitleText;

  public final TextView titleText;

  public static final int ROOT_ID = 0;

  public TaskCompleteViewModel viewModel;

  public TaskCompleteBinding(Object bindingComponent, View root, MainActionButton actionButton,
                                ImageView iconView, TextView titleText, TextView subtitleText) {
    // Declares zero local fields, so this base registers no observable values of its own.
    super(bindingComponent, root, 0);
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(TaskCompleteViewModel model);
}
