package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.plan.StepInfo;

/**
 * Base for a row showing a StepInfo in two text views. The 0 passed up means no observable fields
 * are tracked.
 */
public abstract class FundsListItemBinding extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  public static final int ROOT_ID = 0;

  public StepInfo viewData;

  public FundsListItemBinding(Object bindingComponent, View root, TextView firstText,
                                 TextView secondText) {
    super(bindingComponent, root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
