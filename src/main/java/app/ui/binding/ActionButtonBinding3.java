/*
 * Binds a SurveyItem's text and answered flag onto one MainActionButton. setVariable stores the
 * item, sets a dirty bit and schedules a rebind. executeBindings later copies and clears the flags
 * under the lock, then pushes the item's values to the button.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.MainActionButton;

import app.screens.SurveyItem;

public final class ActionButtonBinding3 extends ToolbarActionBinding {
  // dirty flag: bit 0 is the view model, bit 1 a full rebind
  public long dirtyFlags = -1L;

  public ActionButtonBinding3(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the root and fills a two-slot array: slot 0 is the ConstraintLayout root
      // and slot 1 is the button handed to the superclass.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private ActionButtonBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root
          , (MainActionButton) bindings[1]
          );
      this.actionButton.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
  root.setTag(R.id.dataBinding, this);
  // Replaces the initial -1 flags with only the full-rebind bit, which still matches the 0x3 mask,
  // so the first pass fills the button.
  invalidateAll();
  }

  @Override
  public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0L;
      }
      String viewModelTitle = null;
      boolean viewModelIsAnswered = false;
      SurveyItem viewModel = this.viewModel;
      // Mask 0x3 covers both bits, so a new view model or a full rebind refreshes the button. With
      // a null view model the button gets null text and loading false.
      long viewModelDirty = dirtyFlags & 0x3L;
      if (viewModelDirty != 0L && viewModel != null) {
          viewModelTitle = viewModel.text;
          viewModelIsAnswered = viewModel.answered;
      }
      if (viewModelDirty != 0L) {
          this.actionButton.setText(viewModelTitle);
          this.actionButton.setLoading(viewModelIsAnswered);
      }
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized (this) {
          if (dirtyFlags != 0L) {
              return true;
          }
          return false;
      }
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          dirtyFlags = 0x2L;
      }
      requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
      boolean variableSet;
      // Only id 3 is accepted; any other id returns false and leaves the flags untouched.
      if (3 == variableId) {
          this.viewModel = (SurveyItem) variable;
          synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          notifyPropertyChanged(3);
          requestRebind();
          variableSet = true;
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so nothing reaches this path to mark the binding
      // dirty.
      return false;
  }
}
