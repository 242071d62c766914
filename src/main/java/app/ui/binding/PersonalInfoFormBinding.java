/*
 * Drives a personal-info form from an AccountViewModel in both directions. Eight LiveData fields
 * each own a dirty bit and a local observer id. executeBindings reads the dirty groups and writes
 * the text inputs, status text, submit button and progress view. Four InverseBindingListeners,
 * attached only on a full rebind, copy what the user types back into the matching MutableLiveData.
 * The loading flag also disables the inputs, and whether the view model has a payment picks the
 * submit label.
 */
package app.ui.binding;

import adapters.BindingAdapters;
import androidx.lifecycle.MutableLiveData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.ProgressView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.account.AccountViewModel;

public final class PersonalInfoFormBinding extends FormBinding2 {

  /**
   * Ids of views without binding expressions, mapped to slots 9 to 14 so mapBindings can locate
   * them; slot 13 is also passed to the superclass as a FrameLayout.
   */
  public static final SparseIntArray sViewIds;
  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.toolBar, 9);
    sViewIds.put(R.id.firstNameTextInputLayout, 10);
    sViewIds.put(R.id.lastNameTextInputLayout, 11);
    sViewIds.put(R.id.nationalCodeTextInputLayout, 12);
    sViewIds.put(R.id.mobileNumberLayout, 13);
    sViewIds.put(R.id.emailTextInputLayout, 14);
  }
  // Two-way binding listeners: push the edited text back into the view model.
  public InverseBindingListener firstNameWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
          // Reads passwordInput, the same view that the 0x302 group fills from firstName, so both
          // directions go through one view.
          String callBackValue = TextViewBindingAdapter.getTextString(passwordInput);
          AccountViewModel viewModel = PersonalInfoFormBinding.this.viewModel;
          // With no view model, or a null firstName LiveData, the typed text is not stored
          // anywhere.
          if (viewModel != null) {
              MutableLiveData<String> viewModelFirstName = viewModel.firstName;
              if (viewModelFirstName != null) {
                  // Writing back here marks bit 1 dirty again, and the next pass re-sets the same
                  // text; TextViewBindingAdapter.setText is what has to keep that from looping.
                  viewModelFirstName.setValue(callBackValue);
              }
          }
      }
  };
  public InverseBindingListener lastNameWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
          // phoneInput is the view that the 0x320 group fills from lastName.
          String callBackValue = TextViewBindingAdapter.getTextString(phoneInput);
          AccountViewModel viewModel = PersonalInfoFormBinding.this.viewModel;
          if (viewModel != null) {
              MutableLiveData<String> viewModelLastName = viewModel.lastName;
              if (viewModelLastName != null) {
                  viewModelLastName.setValue(callBackValue);
              }
          }
      }
  };
  public InverseBindingListener nationalCodeWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
          // noteInput is the view that the 0x310 group fills from nationalCode.
          String callBackValue = TextViewBindingAdapter.getTextString(noteInput);
          AccountViewModel viewModel = PersonalInfoFormBinding.this.viewModel;
          if (viewModel != null) {
              MutableLiveData<String> viewModelNationalCode = viewModel.nationalCode;
              if (viewModelNationalCode != null) {
                  viewModelNationalCode.setValue(callBackValue);
              }
          }
      }
  };
  public InverseBindingListener emailWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
          // emailInput is the view that the 0x380 group fills from email.
          String callBackValue = TextViewBindingAdapter.getTextString(emailInput);
          AccountViewModel viewModel = PersonalInfoFormBinding.this.viewModel;
          if (viewModel != null) {
              MutableLiveData<String> viewModelEmail = viewModel.email;
              if (viewModelEmail != null) {
                  viewModelEmail.setValue(callBackValue);
              }
          }
      }
  };
  // dirty flag: bits 0-7 are the view model's LiveData fields, bit 8 the view model, bit 9 a full rebind
  public long dirtyFlags = -1L;
  public final TextView statusText;

  public PersonalInfoFormBinding(DataBindingComponent bindingComponent, View root) {
      // Fifteen slots: 0 is the root, 1 to 8 are the tagged views and 9 to 14 are the ids above.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewIds));
  }

  private PersonalInfoFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root
          , (MainActionButton) bindings[7]
          , (TextInputEditText) bindings[6]
          , (TextInputEditText) bindings[2]
          , (TextInputEditText) bindings[3]
          , (FrameLayout) bindings[13]
          , (TextInputEditText) bindings[4]
          , (TextView) bindings[1]
          , (ProgressView) bindings[8]
          );
      this.submitButton.setTag(null);
      this.passwordInput.setTag(null);
      this.phoneInput.setTag(null);
      this.noteInput.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
    // statusText is held by this class, taken from slot 5, and shows errorMessage.
    this.statusText = (TextView) bindings[5];
    this.statusText.setTag(null);
    this.emailInput.setTag(null);
      this.errorText.setTag(null);
      this.progressView.setTag(null);
  root.setTag(R.id.dataBinding, this);
  // Leaves only bit 9 set. That bit is in every group mask and is the only one that attaches the
  // text watchers, so the first pass does both.
  invalidateAll();
  }

  @Override
  public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0L;
      }
      AccountViewModel viewModel = this.viewModel;
      String errorMessageValue;
      boolean loadingValue;
      boolean inputsEnabled;
      boolean submitEnabledValue;
      String nationalCodeValue;
      String lastNameValue;
      int statusCodeValue;
      String submitText;
      String emailValue;
      String firstNameValue;
      boolean hasPayment;
      // 0x3ff covers all ten bits in use.
      if ((dirtyFlags & 0x3ffL) != 0L) {
          if ((dirtyFlags & 0x301L) != 0L) {
              LiveData errorMessage = viewModel != null ? viewModel.errorMessage : null;
              // Local id 0 ties errorMessage's events to case 0 of onFieldChange and bit 0. Every
              // group below uses the same pairing of local id to bit number.
              updateLiveDataRegistration(0, errorMessage);
              errorMessageValue = errorMessage != null ? (String) errorMessage.getValue() : null;
          } else {
              errorMessageValue = null;
          }
          if ((dirtyFlags & 0x302L) != 0L) {
              LiveData firstName = viewModel != null ? viewModel.firstName : null;
              updateLiveDataRegistration(1, firstName);
              firstNameValue = firstName != null ? (String) firstName.getValue() : null;
          } else {
              firstNameValue = null;
          }
          if ((dirtyFlags & 0x304L) != 0L) {
              LiveData loading = viewModel != null ? viewModel.loading : null;
              updateLiveDataRegistration(2, loading);
              // safeUnbox turns a null Boolean into false, so an unset loading value leaves the
              // inputs enabled. For example, loading true gives loadingValue true and
              // inputsEnabled false.
              loadingValue = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
              inputsEnabled = !loadingValue;
          } else {
              // These fallbacks are never written to a view, because the block that uses them runs
              // only under the same 0x304 mask.
              loadingValue = false;
              inputsEnabled = false;
          }
          if ((dirtyFlags & 0x308L) != 0L) {
              LiveData submitEnabled = viewModel != null ? viewModel.submitEnabled : null;
              updateLiveDataRegistration(3, submitEnabled);
              submitEnabledValue = ViewDataBinding.safeUnbox(submitEnabled != null ? (Boolean) submitEnabled.getValue() : null);
          } else {
              submitEnabledValue = false;
          }
          if ((dirtyFlags & 0x310L) != 0L) {
              LiveData nationalCode = viewModel != null ? viewModel.nationalCode : null;
              updateLiveDataRegistration(4, nationalCode);
              nationalCodeValue = nationalCode != null ? (String) nationalCode.getValue() : null;
          } else {
              nationalCodeValue = null;
          }
          if ((dirtyFlags & 0x320L) != 0L) {
              LiveData lastName = viewModel != null ? viewModel.lastName : null;
              updateLiveDataRegistration(5, lastName);
              lastNameValue = lastName != null ? (String) lastName.getValue() : null;
          } else {
              lastNameValue = null;
          }
          if ((dirtyFlags & 0x340L) != 0L) {
              LiveData statusCode = viewModel != null ? viewModel.statusCode : null;
              updateLiveDataRegistration(6, statusCode);
              // A null Integer unboxes to 0, and that 0 is what setStatus receives.
              statusCodeValue = ViewDataBinding.safeUnbox(statusCode != null ? (Integer) statusCode.getValue() : null);
          } else {
              statusCodeValue = 0;
          }
          // 0x300 is the view-model bit plus the full-rebind bit. payment is a plain field, so the
          // label is worked out again only when one of those two bits is set.
          long viewModelDirty = dirtyFlags & 0x300L;
          if (viewModelDirty != 0L) {
              hasPayment = (viewModel != null ? viewModel.payment : null) != null;
              if (viewModelDirty != 0L) {
                  dirtyFlags |= hasPayment ? 2048L : 1024L;
              }
              // For example, a view model with a non-null payment gives the save_and_pay string,
              // and otherwise submit; the string is resolved from the button's resources.
              submitText = submitButton.getResources().getString(hasPayment ? R.string.save_and_pay : R.string.submit);
          } else {
              submitText = null;
              hasPayment = false;
          }
          if ((dirtyFlags & 0x380L) != 0L) {
              LiveData email = viewModel != null ? viewModel.email : null;
              updateLiveDataRegistration(7, email);
              emailValue = email != null ? (String) email.getValue() : null;
          } else {
              emailValue = null;
          }
      } else {
          firstNameValue = null;
          errorMessageValue = null;
          loadingValue = false;
          hasPayment = false;
          inputsEnabled = false;
          nationalCodeValue = null;
          lastNameValue = null;
          statusCodeValue = 0;
          submitText = null;
          submitEnabledValue = false;
          emailValue = null;
      }
      if ((dirtyFlags & 0x300L) != 0L) {
          this.submitButton.setText(submitText);
          // The same hasPayment value sets errorText's visibility, so errorText is shown only
          // while a payment is present.
          BindingAdapters.setVisible(this.errorText, hasPayment);
      }
      if ((dirtyFlags & 0x304L) != 0L) {
          // One loading value drives the button's loading state and, inverted, the enabled state
          // of all four inputs.
          this.submitButton.setLoading(loadingValue);
          this.passwordInput.setEnabled(inputsEnabled);
          this.phoneInput.setEnabled(inputsEnabled);
          this.noteInput.setEnabled(inputsEnabled);
          this.emailInput.setEnabled(inputsEnabled);
      }
      if ((dirtyFlags & 0x308L) != 0L) {
          this.submitButton.setEnabled(submitEnabledValue);
      }
      if ((dirtyFlags & 0x302L) != 0L) {
          TextViewBindingAdapter.setText(this.passwordInput, firstNameValue);
      }
      // Only bit 9, set by invalidateAll, attaches the watchers. setViewModel sets bit 8 and keeps
      // the watchers already attached; these read the current view model on each edit.
      if ((dirtyFlags & 0x200L) != 0L) {
          TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, firstNameWatcher);
          TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, lastNameWatcher);
          TextViewBindingAdapter.setTextWatcher(this.noteInput, null, null, null, nationalCodeWatcher);
          TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailWatcher);
      }
      if ((dirtyFlags & 0x320L) != 0L) {
          TextViewBindingAdapter.setText(this.phoneInput, lastNameValue);
      }
      if ((dirtyFlags & 0x310L) != 0L) {
          TextViewBindingAdapter.setText(this.noteInput, nationalCodeValue);
      }
      if ((dirtyFlags & 0x301L) != 0L) {
          TextViewBindingAdapter.setText(this.statusText, errorMessageValue);
      }
      if ((dirtyFlags & 0x380L) != 0L) {
          TextViewBindingAdapter.setText(this.emailInput, emailValue);
      }
      if ((dirtyFlags & 0x340L) != 0L) {
          this.progressView.setStatus(statusCodeValue);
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
          // Assigns instead of OR-ing, dropping any pending bits, because bit 9 already matches
          // every group.
          dirtyFlags = 0x200L;
      }
      requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Each case number is the local id given to updateLiveDataRegistration; an unknown id
      // returns false.
      switch (localFieldId) {
          case 0 :
              return onChangeViewModelErrorMessage((MutableLiveData) object, fieldId);
          case 1 :
              return onChangeViewModelFirstName((MutableLiveData) object, fieldId);
          case 2 :
              return onChangeViewModelLoading((MutableLiveData) object, fieldId);
          case 3 :
              return onChangeViewModelSubmitEnabled((MutableLiveData) object, fieldId);
          case 4 :
              return onChangeViewModelNationalCode((MutableLiveData) object, fieldId);
          case 5 :
              return onChangeViewModelLastName((MutableLiveData) object, fieldId);
          case 6 :
              return onChangeViewModelStatusCode((MutableLiveData) object, fieldId);
          case 7 :
              return onChangeViewModelEmail((MutableLiveData) object, fieldId);
      }
      return false;
  }
  private boolean onChangeViewModelErrorMessage(MutableLiveData ViewModelErrorMessage, int fieldId) {
      // Only fieldId 0 sets the bit and returns true; any other id leaves the flags unchanged.
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewModelFirstName(MutableLiveData ViewModelFirstName, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewModelLoading(MutableLiveData ViewModelLoading, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x4L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewModelSubmitEnabled(MutableLiveData ViewModelSubmitEnabled, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x8L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewModelNationalCode(MutableLiveData ViewModelNationalCode, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x10L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewModelLastName(MutableLiveData ViewModelLastName, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x20L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewModelStatusCode(MutableLiveData ViewModelStatusCode, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x40L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewModelEmail(MutableLiveData ViewModelEmail, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x80L;
          }
          return true;
      }
      return false;
  }
  @Override
  public final void setViewModel(AccountViewModel ViewModel) {
      this.viewModel = ViewModel;
      synchronized(this) {
          // Bit 8 matches every group mask, so the next pass re-registers all eight observers on
          // the new model and refreshes every view; it does not reattach the watchers.
          dirtyFlags |= 0x100L;
      }
      notifyPropertyChanged(3);
      requestRebind();
  }
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
      boolean variableSet;
      // Id 3 is the only variable this binding accepts; any other id returns false.
      if (3 == variableId) {
          setViewModel((AccountViewModel) variable);
          variableSet = true;
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }
}
