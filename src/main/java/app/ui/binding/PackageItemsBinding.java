/*
 * Shows booking summary text from a BookingFormViewModel: five LiveData strings fill five
 * TextViews, and the newAppointment flag shows or hides a divider, a subtitle and a logo. Each
 * LiveData owns one dirty bit and one local observer id. executeBindings re-registers and reads
 * only the groups whose own bit, the view-model bit or the full-rebind bit is set, then writes
 * only the matching views. LiveData changes set their bits through onFieldChange, and setViewModel
 * sets bit 5 and requests a rebind.
 */
package app.ui.binding;

import adapters.BindingAdapters;
import androidx.lifecycle.MutableLiveData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.calralix.daran.b2c.R;

import appointments.BookingFormViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class PackageItemsBinding extends SummaryBinding2 {

  /**
   * Maps ids of views that carry no binding expression to slots 9 and 10 of the mapped array, so
   * mapBindings can place them without a tag.
   */
  public static final SparseIntArray sViewIds;
  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.packageItemsLayout, 9);
    sViewIds.put(R.id.guideline, 10);
  }
  // dirty flag: bits 0-4 are the view model's LiveData fields, bit 5 the view model, bit 6 a full rebind
  public long dirtyFlags = -1L;
  public final ImageView logoImage;

  public PackageItemsBinding(DataBindingComponent bindingComponent, View root) {
      // Eleven slots: 0 is the root, 1 to 8 are the tagged views and 9 to 10 are the ids above.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewIds));
  }

  private PackageItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root
          , (View) bindings[5]
          , (TextView) bindings[6]
          , (TextView) bindings[4]
          , (TextView) bindings[2]
          , (TextView) bindings[7]
          , (LinearLayout) bindings[9]
          , (TextView) bindings[3]
          , (TextView) bindings[1]
          );
      this.divider.setTag(null);
      this.hintText.setTag(null);
      this.amountText.setTag(null);
      this.footerText.setTag(null);
      this.subtitleText.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
    // The logo image is held by this class rather than the superclass and comes from slot 8.
    this.logoImage = (ImageView) bindings[8];
    this.logoImage.setTag(null);
    this.titleText.setTag(null);
    this.statusText.setTag(null);
  root.setTag(R.id.dataBinding, this);
  invalidateAll();
  }

  @Override
  public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0L;
      }
      BookingFormViewModel viewModel = this.viewModel;
      String floorValue;
      String yearValue;
      String directionValue;
      boolean valueOfViewModelIsNew;
      String errorMessageValue;
      String areaValue;
      // 0x7f is every bit in use. When none is set, all values fall to null or false, and no view
      // below is written either.
      if ((dirtyFlags & 0x7fL) != 0L) {
          // Each group mask is its own LiveData bit plus 0x60, the view-model and full-rebind
          // bits. For example, a statusMessage change sets only 0x2, which matches 0x62 and no
          // other group, so only statusText is rewritten.
          if ((dirtyFlags & 0x61L) != 0L) {
              LiveData yearLiveValue = viewModel != null ? viewModel.companyName : null;
              // Local id 0 ties this LiveData's change events to case 0 of onFieldChange and so to
              // bit 0. Passing null when there is no view model drops the previous observer.
              updateLiveDataRegistration(0, yearLiveValue);
              yearValue = yearLiveValue != null ? (String) yearLiveValue.getValue() : null;
          } else {
              yearValue = null;
          }
          if ((dirtyFlags & 0x62L) != 0L) {
              LiveData floorLiveValue = viewModel != null ? viewModel.statusMessage : null;
              updateLiveDataRegistration(1, floorLiveValue);
              floorValue = floorLiveValue != null ? (String) floorLiveValue.getValue() : null;
          } else {
              floorValue = null;
          }
          if ((dirtyFlags & 0x64L) != 0L) {
              LiveData areaLiveValue = viewModel != null ? viewModel.dateText : null;
              updateLiveDataRegistration(2, areaLiveValue);
              areaValue = areaLiveValue != null ? (String) areaLiveValue.getValue() : null;
          } else {
              areaValue = null;
          }
          if ((dirtyFlags & 0x68L) != 0L) {
              LiveData errorMessageLiveValue = viewModel != null ? viewModel.errorMessage : null;
              updateLiveDataRegistration(3, errorMessageLiveValue);
              errorMessageValue = errorMessageLiveValue != null ? (String) errorMessageLiveValue.getValue() : null;
          } else {
              errorMessageValue = null;
          }
          if ((dirtyFlags & 0x70L) != 0L) {
              LiveData directionLiveValue = viewModel != null ? viewModel.timeText : null;
              updateLiveDataRegistration(4, directionLiveValue);
              directionValue = directionLiveValue != null ? (String) directionLiveValue.getValue() : null;
          } else {
              directionValue = null;
          }
          // newAppointment is a plain field, not LiveData, so it is re-read only when the view
          // model is replaced or everything is invalidated.
          if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
              valueOfViewModelIsNew = viewModel.newAppointment;
          } else {
              valueOfViewModelIsNew = false;
          }
      } else {
          errorMessageValue = null;
          directionValue = null;
          yearValue = null;
          valueOfViewModelIsNew = false;
          areaValue = null;
          floorValue = null;
      }
      // One boolean drives all three views, so they always show or hide together.
      if ((dirtyFlags & 0x60L) != 0L) {
          BindingAdapters.setVisible(this.divider, valueOfViewModelIsNew);
          BindingAdapters.setVisible(this.subtitleText, valueOfViewModelIsNew);
          BindingAdapters.setVisible(this.logoImage, valueOfViewModelIsNew);
      }
      if ((dirtyFlags & 0x64L) != 0L) {
          TextViewBindingAdapter.setText(this.hintText, areaValue);
      }
      if ((dirtyFlags & 0x68L) != 0L) {
          TextViewBindingAdapter.setText(this.amountText, errorMessageValue);
      }
      if ((dirtyFlags & 0x70L) != 0L) {
          TextViewBindingAdapter.setText(this.footerText, directionValue);
      }
      if ((dirtyFlags & 0x61L) != 0L) {
          TextViewBindingAdapter.setText(this.titleText, yearValue);
      }
      if ((dirtyFlags & 0x62L) != 0L) {
          TextViewBindingAdapter.setText(this.statusText, floorValue);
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
          // Only bit 6 is set, and it lies inside every group mask, so the next pass rewrites
          // every view and re-registers all five observers.
          dirtyFlags = 0x40L;
      }
      requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The case number is the local id passed to updateLiveDataRegistration; an id without a case
      // returns false.
      switch (localFieldId) {
          case 0 :
              return onChangeViewModelYear((MutableLiveData) object, fieldId);
          case 1 :
              return onChangeViewModelFloor((MutableLiveData) object, fieldId);
          case 2 :
              return onChangeViewModelArea((MutableLiveData) object, fieldId);
          case 3 :
              return onChangeViewModelErrorMessage((MutableLiveData) object, fieldId);
          case 4 :
              return onChangeViewModelDirection((MutableLiveData) object, fieldId);
      }
      return false;
  }
  private boolean onChangeViewModelYear(MutableLiveData ViewModelYear, int fieldId) {
      // Only fieldId 0 marks the bit; any other id returns false and leaves the flags as they are.
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewModelFloor(MutableLiveData ViewModelFloor, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewModelArea(MutableLiveData ViewModelArea, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x4L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewModelErrorMessage(MutableLiveData ViewModelErrorMessage, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x8L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewModelDirection(MutableLiveData ViewModelDirection, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x10L;
          }
          return true;
      }
      return false;
  }
  @Override
  public final void setViewModel(BookingFormViewModel ViewModel) {
      this.viewModel = ViewModel;
      synchronized(this) {
          // Bit 5 alone also matches every group mask, so a new view model refreshes all views and
          // moves each observer to the new model's LiveData.
          dirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(3);
      requestRebind();
  }
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
      boolean variableSet;
      // Id 3 is the only variable accepted; the cast requires a BookingFormViewModel or null under
      // that id.
      if (3 == variableId) {
          setViewModel((BookingFormViewModel) variable);
          variableSet = true;
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }
}
