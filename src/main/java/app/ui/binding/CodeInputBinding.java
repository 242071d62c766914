/*
 * Binds a GoalViewModel's four string LiveData fields to a form: title, subtitle and hint go to
 * the three text views, and error goes both into and out of the EditText. setVariable marks flag
 * 0x10, and each LiveData change reaches onFieldChange and marks its own flag, 0x1 to 0x8.
 * executeBindings rebinds only the views whose masks match and registers again each LiveData it
 * reads. Edits in the EditText flow back through textWatcher into the error LiveData.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.Toolbar;
import risk.ui.GoalViewModel;

public final class CodeInputBinding extends BaseFormBinding {

    public static final SparseIntArray VIEW_IDS
            = new SparseIntArray();

    static {
      // The toolbar, input layout, content layout and next button are located by id into slots 5
      // to 8; the EditText and the three text views in slots 1 to 4 and the root in slot 0 come
      // from the views the layout marks for binding.
      VIEW_IDS.put(R.id.toolBar, 5);
      VIEW_IDS.put(R.id.inputLayout, 6);
      VIEW_IDS.put(R.id.contentLayout, 7);
      VIEW_IDS.put(R.id.nextButton, 8);
    }

    public CodeInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }
    private CodeInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the EditText, so the four-slot BaseFormBinding constructor is chosen, which
        // leaves room for the four LiveData registrations.
        super(bindingComponent, root
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // views with ids that this binding does not keep; only their types are checked
        FrameLayout contentLayout = (FrameLayout) bindings[7];
        LinearLayout inputLayout = (LinearLayout) bindings[6];
        MainActionButton nextButton = (MainActionButton) bindings[8];
        Toolbar toolBar = (Toolbar) bindings[5];
        this.inputField.setTag(null);
        this.primaryTextView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.secondaryTextView.setTag(null);
        this.tertiaryTextView.setTag(null);
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Flag 0x20 alone stands for a full rebind; every mask in executeBindings includes
                // it, so each view is refreshed and the text watcher is installed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            this.lifecycleOwner = (GoalViewModel) variable;
            synchronized(this) {
                    // Only 0x10 is marked, because every per-field mask below already includes
                    // 0x10, so all four LiveData are read again from the new model.
                    mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id used in executeBindings: 0 is error, 1 subtitle, 2
        // hint and 3 title. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLifecycleOwnerInputError((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeLifecycleOwnerSubtitle((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeLifecycleOwnerHint((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeLifecycleOwnerTitle((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLifecycleOwnerInputError(MutableLiveData LifecycleOwnerInputError, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the flag; any other id returns false
        // and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLifecycleOwnerSubtitle(MutableLiveData LifecycleOwnerSubtitle, int fieldId) {
        // Marks 0x2, so only the subtitle text view is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLifecycleOwnerHint(MutableLiveData LifecycleOwnerHint, int fieldId) {
        // Marks 0x4, so only the hint text view is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLifecycleOwnerTitle(MutableLiveData LifecycleOwnerTitle, int fieldId) {
        // Marks 0x8, so only the title text view is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoalViewModel lifecycleOwner = (GoalViewModel) this.lifecycleOwner;
        boolean lifecycleOwnerViewsVisible = false;
        java.lang.String lifecycleOwnerInputErrorGetValue = null;
        java.lang.String lifecycleOwnerSubtitleGetValue = null;
        java.lang.String lifecycleOwnerHintGetValue = null;
        java.lang.String lifecycleOwnerTitleGetValue = null;

        if ((dirtyFlags & 0x3fL) != 0) {
                // Both of these bits are view-model or full-rebind flags, so inside the 0x30
                // branch below this is always true; a LiveData change alone never enters that
                // branch and leaves visibility as it was.
                lifecycleOwnerViewsVisible = (dirtyFlags & 0x30L) != 0;

                // Each mask is the field's own flag plus 0x30. Example: error changes and the
                // flags become 0x1; 0x1 & 0x31 is nonzero, so only error is read again, while the
                // hint, title and subtitle masks miss and their views keep their text.
                if ((dirtyFlags & 0x31L) != 0) {
                        LiveData lifecycleOwnerInputError = null;
                        if (lifecycleOwner != null) {
                            // read LifecycleOwner.error
                            lifecycleOwnerInputError = lifecycleOwner.error;
                        }
                        // Registering after every read moves the observer to a new LiveData when
                        // the model changes; with a null model or field, null is passed so nothing
                        // stays observed under this id.
                        updateLiveDataRegistration(0, lifecycleOwnerInputError);


                        // A null LiveData or an unset value leaves the string null, which clears
                        // the EditText.
                        if (lifecycleOwnerInputError != null) {
                            // read LifecycleOwner.error.getValue()
                            lifecycleOwnerInputErrorGetValue = (java.lang.String) lifecycleOwnerInputError.getValue();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        LiveData lifecycleOwnerSubtitle = null;
                        if (lifecycleOwner != null) {
                            // read LifecycleOwner.subtitle
                            lifecycleOwnerSubtitle = lifecycleOwner.subtitle;
                        }
                        updateLiveDataRegistration(1, lifecycleOwnerSubtitle);


                        if (lifecycleOwnerSubtitle != null) {
                            // read LifecycleOwner.subtitle.getValue()
                            lifecycleOwnerSubtitleGetValue = (java.lang.String) lifecycleOwnerSubtitle.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        LiveData lifecycleOwnerHint = null;
                        if (lifecycleOwner != null) {
                            // read LifecycleOwner.hint
                            lifecycleOwnerHint = lifecycleOwner.hint;
                        }
                        updateLiveDataRegistration(2, lifecycleOwnerHint);


                        if (lifecycleOwnerHint != null) {
                            // read LifecycleOwner.hint.getValue()
                            lifecycleOwnerHintGetValue = (java.lang.String) lifecycleOwnerHint.getValue();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        LiveData lifecycleOwnerTitle = null;
                        if (lifecycleOwner != null) {
                            // read LifecycleOwner.title
                            lifecycleOwnerTitle = lifecycleOwner.title;
                        }
                        updateLiveDataRegistration(3, lifecycleOwnerTitle);


                        if (lifecycleOwnerTitle != null) {
                            // read LifecycleOwner.title.getValue()
                            lifecycleOwnerTitleGetValue = (java.lang.String) lifecycleOwnerTitle.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The error value becomes the EditText's text; textWatcher writes edits back into the
            // same LiveData.
            TextViewBindingAdapter.setText((EditText) this.inputField, lifecycleOwnerInputErrorGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The input shows with the hint and subtitle on a full or view-model rebind.
            BindingAdapters.setVisible((EditText) this.inputField, lifecycleOwnerViewsVisible);
            BindingAdapters.setVisible(this.primaryTextView, lifecycleOwnerViewsVisible);
            BindingAdapters.setVisible(this.tertiaryTextView, lifecycleOwnerViewsVisible);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The watcher is installed only on a full rebind; it reads lifecycleOwner at each
            // change, so a later view model does not need a new watcher.
            TextViewBindingAdapter.setTextWatcher((EditText) this.inputField, null, null, null, textWatcher);
        }
        // Hint goes to primaryTextView, title to secondaryTextView and subtitle to
        // tertiaryTextView.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.primaryTextView, lifecycleOwnerHintGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryTextView, lifecycleOwnerTitleGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.tertiaryTextView, lifecycleOwnerSubtitleGetValue);
        }
    }
    // writes the edited text back into LifecycleOwner.error
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // read inputField.text
            java.lang.String inputFieldGetText = TextViewBindingAdapter.getTextString((EditText) inputField);
            // With no view model or no error LiveData the edit is dropped; otherwise setValue runs
            // on the main thread, where text watchers fire.
            GoalViewModel lifecycleOwnerInputErrorAttrChanged = (GoalViewModel) lifecycleOwner;
            if ((lifecycleOwnerInputErrorAttrChanged) != (null)) {
                MutableLiveData<String> lifecycleOwnerInputError = lifecycleOwnerInputErrorAttrChanged.error;
                if ((lifecycleOwnerInputError) != (null)) {
                    lifecycleOwnerInputError.setValue(inputFieldGetText);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LifecycleOwner.error
        flag 1 (0x2L): LifecycleOwner.subtitle
        flag 2 (0x4L): LifecycleOwner.hint
        flag 3 (0x8L): LifecycleOwner.title
        flag 4 (0x10L): LifecycleOwner
        flag 5 (0x20L): null
    flag mapping end*/
}
