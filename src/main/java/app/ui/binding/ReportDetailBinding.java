/*
 * Binds a PlanInfoViewModel to a plan report screen held in a ScrollView: twelve LiveData values
 * fill the key and value texts of four key-value items, several TextViews, an action button, the
 * color of one text and the flags passed to BindingAdapters.applyFlag. It follows the same cycle
 * as the goal binding: observers and setters raise bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits under the lock, re-registers the dirty LiveData
 * and writes only the views those bits select.
 */
package app.ui.binding;

import adapters.BindingAdapters;
import androidx.lifecycle.MutableLiveData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.plan.PlanInfoViewModel;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.KeyValueView;
import com.calralix.daran.core.widget.MainActionButton;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ReportDetailBinding extends KeyValueListBindingBase {

    /**
     * Only the image view has no binding expression; its id maps to slot 11, after the root in
     * slot 0 and the ten tagged views in slots 1 to 10.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(R.id.imageView, 11);
    }

    /**
     * Bits 1 to 2048 belong to LiveData slots 0 to 11, 4096 to a new view model and 8192 to
     * invalidateAll; each mask in executeBindings is one LiveData bit plus 12288, and 16383 covers
     * all fourteen.
     */
    public long dirtyFlags = -1;

    /**
     * mapBindings fills a 12-slot array from the tagged views and the id in idToIndex before the
     * private constructor hands the slots to the base class.
     */
    public ReportDetailBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, null, idToIndex));
    }

    private ReportDetailBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (MainActionButton) bindings[10], (KeyValueView) bindings[4], (KeyValueView) bindings[5],
                (KeyValueView) bindings[6], (KeyValueView) bindings[7], (TextView) bindings[3],
                (ImageView) bindings[11], (TextView) bindings[8], (LinearLayout) bindings[2],
                (TextView) bindings[9], (TextView) bindings[1]);

        // Clears the binding tags of the bound views and the root now that the fields hold them;
        // the untagged image view is left as it is.
        this.firstItem.setTag(null);
        this.actionButton.setTag(null);
        this.secondItem.setTag(null);

        this.thirdItem.setTag(null);
        this.fourthItem.setTag(null);
        this.titleText.setTag(null);

        ((ScrollView) bindings[0]).setTag(null);

        this.subtitleText.setTag(null);
        this.detailLayout.setTag(null);
        this.noteText.setTag(null);
        this.footerText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    /**
     * Snapshot-and-clear under the lock keeps a concurrent change from being wiped: it sets new
     * bits that the next pass handles.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        PlanInfoViewModel viewModel = this.viewModel;

        CharSequence totalPaymentText = null;
        int stateProgressView = 0;
        CharSequence labelText = null;
        boolean controlsVisibility = false;
        CharSequence subtitleText = null;
        CharSequence goalText = null;
        boolean isTitleText = false;
        CharSequence statusText = null;
        boolean isSubtitle = false;
        CharSequence riskText = null;
        CharSequence fundText = null;
        CharSequence amountText = null;
        CharSequence pointText = null;
        CharSequence valueText = null;

        if ((dirtyFlags & 16383) != 0) {

            if ((dirtyFlags & 12289) != 0) {
                // With no view model each LiveData is null, so its slot is unregistered and the
                // text stays null; the booleans and the color then fall back to false and 0.
                LiveData liveData = viewModel == null ? null : viewModel.predictionLabel;
                updateLiveDataRegistration(0, liveData);

                if (liveData != null) totalPaymentText = (CharSequence) liveData.getValue();
            }

            if ((dirtyFlags & 12290) != 0) {
                LiveData liveData = viewModel == null ? null : viewModel.isEnabled;
                updateLiveDataRegistration(1, liveData);

                Boolean status = liveData != null ? (Boolean) liveData.getValue() : null;
                // safeUnbox maps a null Boolean from isEnabled to false.
                controlsVisibility = safeUnbox(status);
            }

            if ((dirtyFlags & 12292) != 0) {
                LiveData liveData = viewModel == null ? null : viewModel.progress;
                updateLiveDataRegistration(2, liveData);

                Integer status = liveData != null ? (Integer) liveData.getValue() : null;
                stateProgressView = safeUnbox(status);
            }

            if ((dirtyFlags & 12296) != 0) {

                LiveData liveData = viewModel == null ? null : viewModel.actionTitle;
                updateLiveDataRegistration(3, liveData);

                if (liveData != null) labelText = (CharSequence) liveData.getValue();

                // The action button's flag follows whether actionTitle currently holds text; a
                // null value gives false.
                isTitleText = labelText != null;
            }

            if ((dirtyFlags & 12304) != 0) {
                LiveData liveData = viewModel == null ? null : viewModel.errorLabel;
                updateLiveDataRegistration(4, liveData);

                if (liveData != null) subtitleText = (CharSequence) liveData.getValue();
            }

            if ((dirtyFlags & 12320) != 0) {
                LiveData liveData = viewModel == null ? null : viewModel.fundLabel;
                updateLiveDataRegistration(5, liveData);

                if (liveData != null) goalText = (CharSequence) liveData.getValue();
            }

            if ((dirtyFlags & 12352) != 0) {
                LiveData liveData = viewModel == null ? null : viewModel.riskLabel;
                updateLiveDataRegistration(6, liveData);

                if (liveData != null) statusText = (CharSequence) liveData.getValue();
            }

            if ((dirtyFlags & 12416) != 0) {
                LiveData liveData = viewModel == null ? null : viewModel.title;
                updateLiveDataRegistration(7, liveData);

                if (liveData != null) riskText = (CharSequence) liveData.getValue();
            }

            if ((dirtyFlags & 12544) != 0) {
                LiveData liveData = viewModel == null ? null : viewModel.timeLabel;
                updateLiveDataRegistration(8, liveData);

                if (liveData != null) fundText = (CharSequence) liveData.getValue();
            }

            if ((dirtyFlags & 12800) != 0) {
                LiveData liveData = viewModel == null ? null : viewModel.goalLabel;
                updateLiveDataRegistration(9, liveData);

                if (liveData != null) amountText = (CharSequence) liveData.getValue();
            }

            if ((dirtyFlags & 13312) != 0) {
                LiveData liveData = viewModel == null ? null : viewModel.subtitle;
                updateLiveDataRegistration(10, liveData);

                if (liveData != null) pointText = (CharSequence) liveData.getValue();

                // Same rule for subtitle: the flag for noteText is true only while subtitle has a
                // value.
                isSubtitle = pointText != null;
            }

            if ((dirtyFlags & 14336) != 0) {
                LiveData liveData = viewModel == null ? null : viewModel.amountLabel;
                updateLiveDataRegistration(11, liveData);

                if (liveData != null) valueText = (CharSequence) liveData.getValue();
            }
        }

        // Reads and writes share masks, so each view changes only when its own source was read in
        // this pass; for example timeLabel feeds the value of firstItem, riskLabel its key, and
        // amountLabel the value of secondItem.
        if ((dirtyFlags & 12296) != 0) {
            this.actionButton.setText(labelText);
            BindingAdapters.applyFlag(this.actionButton, isTitleText);
        }

        if ((dirtyFlags & 12352) != 0) {
            this.firstItem.setKeyText(statusText);
        }

        if ((dirtyFlags & 12544) != 0) {
            this.firstItem.setValueText(fundText);
        }

        if ((dirtyFlags & 14336) != 0) {
            this.secondItem.setValueText(valueText);
        }

        if ((dirtyFlags & 12320) != 0) {
            this.thirdItem.setValueText(goalText);
        }

        if ((dirtyFlags & 12289) != 0) {
            this.fourthItem.setValueText(totalPaymentText);
        }

        if ((dirtyFlags & 12800) != 0) {
            // goalLabel goes to titleText and errorLabel to subtitleText through
            // TextViewBindingAdapter.setText, which leaves the view alone when the text is
            // unchanged.
            TextViewBindingAdapter.setText(this.titleText, amountText);
        }

        if ((dirtyFlags & 12304) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleText);
        }

        if ((dirtyFlags & 12290) != 0) {
            BindingAdapters.applyFlag(this.detailLayout, controlsVisibility);
        }

        // Example: subtitle changes and onFieldChange sets 1024; 1024 & 13312 is 1024, while every
        // other mask gives 0 (14336 holds only 2048, 4096 and 8192), so noteText alone gets new
        // text and flag.
        if ((dirtyFlags & 13312) != 0) {
            TextViewBindingAdapter.setText(this.noteText, pointText);
            BindingAdapters.applyFlag(this.noteText, isSubtitle);
        }

        if ((dirtyFlags & 12416) != 0) {
            // The footer text comes from the title LiveData, and its color from progress below.
            TextViewBindingAdapter.setText(this.footerText, riskText);
        }

        if ((dirtyFlags & 12292) != 0) {
            // The progress value is used directly as a color int; when it is null or there is no
            // view model the value is 0.
            this.footerText.setTextColor(stateProgressView);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean bl;

        synchronized (this) {
            bl = this.dirtyFlags != 0;
        }

        return bl;
    }

    /**
     * Overwrites the flags with 8192; as that bit is in every mask, the next pass reloads all
     * twelve LiveData values whatever was pending.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8192;
        }
        requestRebind();
    }

    // Each observed LiveData owns one dirty bit; only whole-value changes (fieldId 0) are handled.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean localBoolean = true;

        // A true result makes ViewDataBinding schedule a rebind; a non-zero fieldId or a slot
        // above 11 returns false and sets nothing.
        switch (localFieldId) {

            case 0:
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    localBoolean = false;
                    break;
                }
                synchronized (this) {
                    dirtyFlags |= 1;
                    break;
                }

            case 1:
                liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    localBoolean = false;
                    break;
                }
                synchronized (this) {
                    dirtyFlags |= 2;
                    break;
                }

            case 2:
                liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    localBoolean = false;
                    break;
                }
                synchronized (this) {
                    dirtyFlags |= 4;
                    break;
                }

            case 3:
                liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    localBoolean = false;
                    break;
                }
                synchronized (this) {
                    dirtyFlags |= 8;
                    break;
                }

            case 4:
                liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    localBoolean = false;
                    break;
                }
                synchronized (this) {
                    dirtyFlags |= 16;
                    break;
                }

            case 5:
                liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    localBoolean = false;
                    break;
                }
                synchronized (this) {
                    dirtyFlags |= 32;
                    break;
                }

            case 6:
                liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    localBoolean = false;
                    break;
                }
                synchronized (this) {
                    dirtyFlags |= 64;
                    break;
                }

            case 7:
                liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    localBoolean = false;
                    break;
                }
                synchronized (this) {
                    dirtyFlags |= 128;
                    break;
                }

            case 8:
                liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    localBoolean = false;
                    break;
                }
                synchronized (this) {
                    dirtyFlags |= 256;
                    break;
                }

            case 9:
                liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    localBoolean = false;
                    break;
                }
                synchronized (this) {
                    dirtyFlags |= 512;
                    break;
                }

            case 10:
                liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    localBoolean = false;
                    break;
                }
                synchronized (this) {
                    dirtyFlags |= 1024;
                    break;
                }

            case 11:
                liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    localBoolean = false;
                    break;
                }
                synchronized (this) {
                    dirtyFlags |= 2048;
                }
                break;

            default:
                localBoolean = false;
        }

        return localBoolean;
    }

    /**
     * 4096 is in every mask, so swapping the model re-registers all twelve LiveData slots on the
     * next pass and drops observers on the old model's values; notifyPropertyChanged(3) uses the
     * id that setVariable accepts.
     */
    @Override
    public final void setViewModel(PlanInfoViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 4096;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Accepts only variable id 3 and returns false for others so the caller knows this layout
     * lacks that variable.
     */
    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean localBoolean = true;
        if (3 == variableId) {
            setViewModel((PlanInfoViewModel) object);
        } else {
            localBoolean = false;
        }
        return localBoolean;
    }
}
