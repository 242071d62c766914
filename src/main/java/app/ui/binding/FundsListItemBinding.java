/*
 * Holds the count and label text views of a funds list row and the StepInfo they display.
 * FundsFragmentListItemBinding writes the values into the views.
 */
package app.ui.binding;

import com.calralix.daran.b2c.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.plan.StepInfo;

public abstract class FundsListItemBinding extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  public static final int ROOT_ID = 0;

  /**
   * The subclass assigns this field in setVariable with id 3 and marks the row dirty at the same
   * time.
   */
  public StepInfo viewData;

  public FundsListItemBinding(Object bindingComponent, View root, TextView firstText,
                                 TextView secondText) {
    super(bindingComponent, root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
  }

    /** Inflates R.layout.funds_fragment_list_item and returns its binding. */
    @NonNull
    public static FundsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default DataBindingComponent. attachToRoot decides whether the row is
        // added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.funds_fragment_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
