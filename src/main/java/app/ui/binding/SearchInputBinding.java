/*
 * Binds a text input with a title and subtitle to a goal view model whose error, subtitle and hint
 * are LiveData. Each LiveData is registered under its own local field id, and a change arrives in
 * onFieldChange, which sets that field's dirty bit. Setting the model sets bit 0x8, and
 * invalidateAll sets bit 0x10. executeBindings re-reads a LiveData only when its own bit, the
 * model bit or the full invalidation bit is set. Typing runs SearchTextWatcher, which writes the
 * text back into the error LiveData, so the input and that LiveData form a two-way loop.
 */
package app.ui.binding;

import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import risk.ui.GoalViewModel;

import com.calralix.daran.b2c.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SearchInputBinding extends TextPairBinding2 {
    public static final SparseIntArray VIEW_INDICES;
    /**
     * Bits are 0x1 error, 0x2 subtitle, 0x4 hint, 0x8 data variable and 0x10 full invalidation.
     * The -1 start value sets them all until the constructor narrows it to 0x10.
     */
    public long dirtyFlags = -1;
    static {
        VIEW_INDICES = new SparseIntArray();
        VIEW_INDICES.put(R.id.inputLayout, 4);
    }

    public SearchInputBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, VIEW_INDICES));
    }

    private SearchInputBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
        super(
                bindingComponent,
                view,
                (EditText) objs[3],
                (TextView) objs[2],
                (TextView) objs[1]
        );


        (accessoryView).setTag(null);
        (titleText).setTag(null);
        ConstraintLayout bindingRoot = (ConstraintLayout) objs[0];
        bindingRoot.setTag(null);
        (subtitleText).setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, the only bit that also attaches the text watcher, so the full
            // invalidation in the constructor is what wires up input.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            this.data = (GoalViewModel) variable;

            synchronized(this) {
                // Bit 0x8 is in every mask below (0x19, 0x1a, 0x1c, 0x18), so a new model
                // refreshes all three LiveData registrations and their texts.
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
            return true;
        } else return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, so 0, 1 and 2 stand
        // for error, subtitle and hint. A true result tells the parent that a rebind is needed.
        switch (localFieldId) {
            case 0: {
                return onChangeDataError((MutableLiveData<String>) object, fieldId);
            }
            case 1: {
                return onChangeDataSubtitle((MutableLiveData<String>) object, fieldId);
            }
            case 2: {
                return onChangeDataHint((MutableLiveData<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeDataError(MutableLiveData<String> DataError, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataSubtitle(MutableLiveData<String> DataSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataHint(MutableLiveData<String> DataHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GoalViewModel data = (GoalViewModel) this.data;

        boolean dataConnectMode = false;
        String dataDataValueError = null;
        MutableLiveData<String> dataError = null;
        MutableLiveData<String> dataSubtitle = null;
        String dataDataValueSubtitle = null;
        MutableLiveData<String> dataHint = null;
        String dataDataValueHint = null;

        if((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means error, model or full invalidation. For example, flags 0x2 from a subtitle
            // change give 0x2 & 0x19 = 0, so the error LiveData is neither re-read nor
            // re-registered.
            if((dirtyFlags & 0x19L) != 0) {

                    // read data.error
                    dataError = data != null ? data.error : null;
                    // Registering under slot 0 routes later error changes to onFieldChange case 0.
                    // Passing null when the model is null drops any earlier registration in that
                    // slot.
                    updateLiveDataRegistration(0, dataError);


                if((dirtyFlags & 0x19L) != 0) {
                        // read data.error.value
                        dataDataValueError = dataError != null ? dataError.getValue() : null;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {

                    // read data.subtitle
                    dataSubtitle = data != null ? data.subtitle : null;
                    // Slot 1 ties subtitle changes to case 1; mask 0x1a means subtitle, model or
                    // full invalidation.
                    updateLiveDataRegistration(1, dataSubtitle);


                if((dirtyFlags & 0x1aL) != 0) {
                        // read data.subtitle.value
                        dataDataValueSubtitle = dataSubtitle != null ? dataSubtitle.getValue() : null;
                }
            }
            if((dirtyFlags & 0x1cL) != 0) {

                    // read data.hint
                    dataHint = data != null ? data.hint : null;
                    updateLiveDataRegistration(2, dataHint);


                if((dirtyFlags & 0x1cL) != 0) {
                        // read data.hint.value
                        dataDataValueHint = dataHint != null ? dataHint.getValue() : null;
                }
            }
        }
        if((dirtyFlags & 0x18L) != 0) {

                // set whenever data changed or all bindings were invalidated
                dataConnectMode = true;
        }

        if ((dirtyFlags & 0x19L) != 0) {
            // Sends the error value into the input field, the same view the watcher reads from.
            // TextViewBindingAdapter.setText skips a view whose text already matches, so echoing
            // the typed value back does not reset the cursor.
            TextViewBindingAdapter.setText((TextView) this.accessoryView, dataDataValueError);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The input field shows with the title and subtitle.
            BindingAdapters.setVisible(this.accessoryView, dataConnectMode);
            BindingAdapters.setVisible(this.titleText, dataConnectMode);
            BindingAdapters.setVisible(this.subtitleText, dataConnectMode);
        }
        // Only a full invalidation attaches the watcher. The null arguments leave the before, on
        // and after text callbacks unset and pass only the inverse listener.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher((TextView) this.accessoryView, null, null, null, inputWatcher);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The hint LiveData fills titleText, not the input field.
            TextViewBindingAdapter.setText(this.titleText, dataDataValueHint);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, dataDataValueSubtitle);
        }
    }
    /**
     * A single listener instance serves the whole life of the binding, and it is handed to the
     * input field only when bit 0x10 is set.
     */
    public InverseBindingListener inputWatcher = new SearchTextWatcher();

    // writes the edited text back into data.error
    private class SearchTextWatcher implements InverseBindingListener {

        @Override
        public void onChange() {
            // Reads the current input text. If data or its error LiveData is null, the text is
            // dropped; otherwise setValue reaches the registered observer, which sets bit 0x1 and
            // schedules a rebind.
            String val = TextViewBindingAdapter.getTextString((TextView) accessoryView);
            GoalViewModel data = (GoalViewModel) SearchInputBinding.this.data;

            boolean dataConnectMode = false;
            MutableLiveData<String> dataError = null;

                dataConnectMode = data != null;
                if (dataConnectMode) {
                    dataError = data.error;
                    if (dataError != null) {
                        dataError.setValue(val);
                    }
                }

        }
    }
}
