/*
 * Binds a FreemiumReportViewModel to a screen with three key-value rows, a progress view, and
 * submit and cancel buttons. Each of the five observed LiveData fields owns one bit of
 * pendingFlags: 1 step, 2 finalPriceText, 4 payableText, 8 isVerified and 16 discountText. A new
 * view model sets bit 32, and invalidateAll sets bit 64. Change callbacks and setters only set
 * bits and request a rebind. executeBindings later takes the bits under the lock, re-reads only
 * the dirty LiveData values and pushes them to the views.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.plan.FreemiumReportViewModel;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.KeyValueView;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.ProgressView;
import com.calralix.daran.core.widget.WhiteActionButton;

public final class AccountDetailBinding extends PaymentFormBinding2 {
    /**
     * Maps the toolbar's view id to slot 7 of the array that mapBindings fills, so that view is
     * found by id rather than by a binding tag; the constructor never reads slot 7.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        VIEW_INDEXES.put(R.id.toolBar, 7);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 64, which
     * every mask in executeBindings includes, so the first pass binds every view.
     */
    public long pendingFlags = -1L;
    public final KeyValueView firstValueView;
    public final KeyValueView secondValueView;

    public AccountDetailBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots: 0 root layout, 1 first row, 2 amount row, 3 second row, 4 submit button, 5
        // cancel button, 6 progress view, 7 toolbar.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, VIEW_INDEXES));
    }

    private AccountDetailBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (KeyValueView) objArr[2], (MainActionButton) objArr[4], (ProgressView) objArr[6], (WhiteActionButton) objArr[5]);
        // Clearing the tags that mapBindings used to locate these views frees them for other uses.
        // The root view then stores this binding under R.id.dataBinding so it can be looked up
        // from the view.
        this.amountView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.firstValueView = (KeyValueView) objArr[1];
        this.firstValueView.setTag(null);
        this.secondValueView = (KeyValueView) objArr[3];
        this.secondValueView.setTag(null);
        this.submitButton.setTag(null);
        this.progressView.setTag(null);
        this.cancelButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        int i;
        boolean z;
        boolean z2;
        boolean z3;
        boolean z4;
        String str2;
        String str3;
        // Reading and zeroing the flags in one locked step means a change that arrives during
        // binding sets a fresh bit and triggers another pass, so it is not lost.
        synchronized (this) {
            j = this.pendingFlags;
            this.pendingFlags = 0;
        }
        FreemiumReportViewModel freemiumReportViewModel = this.viewModel;
        // 127 is the union of all seven bits. When none are set, every local keeps its default and
        // each view update below is skipped.
        if ((j & 127) != 0) {
            LiveData mutableLiveData;
            LiveData liveData;
            // isFirstTime is a plain field, not LiveData. It is re-read only when the view model
            // is replaced or everything is invalidated (mask 96 = 32|64).
            z3 = (j & 96) != 0 && freemiumReportViewModel != null ? freemiumReportViewModel.isFirstTime : false;
            z = true;
            // 97 = 64|32|1, so step is re-read when it changed or the view model changed.
            // updateLiveDataRegistration moves the slot 0 observer to the current LiveData, or
            // drops it when the LiveData is null.
            if ((j & 97) != 0) {
                if (freemiumReportViewModel != null) {
                    liveData = freemiumReportViewModel.step;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null value into 0. A missing view model or an unset step
                // therefore gives progress status 0 and a disabled cancel button.
                i = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
                if (i != 0) {
                    z4 = true;
                } else {
                    z4 = false;
                }
            } else {
                i = 0;
                z4 = false;
            }
            // 98 = 64|32|2. The submit button is enabled exactly when finalPriceText holds a
            // non-null string; an empty string still enables it.
            if ((j & 98) != 0) {
                if (freemiumReportViewModel != null) {
                    mutableLiveData = freemiumReportViewModel.finalPriceText;
                } else {
                    mutableLiveData = null;
                }
                updateLiveDataRegistration(1, mutableLiveData);
                if (mutableLiveData != null) {
                    str3 = (String) mutableLiveData.getValue();
                } else {
                    str3 = null;
                }
                if (str3 == null) {
                    z = false;
                }
            } else {
                z = false;
                str3 = null;
            }
            if ((j & 100) != 0) {
                if (freemiumReportViewModel != null) {
                    mutableLiveData = freemiumReportViewModel.payableText;
                } else {
                    mutableLiveData = null;
                }
                updateLiveDataRegistration(2, mutableLiveData);
                if (mutableLiveData != null) {
                    str2 = (String) mutableLiveData.getValue();
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
            // 104 = 64|32|8. A null isVerified unboxes to false, so the submit button is not shown
            // as loading.
            if ((j & 104) != 0) {
                if (freemiumReportViewModel != null) {
                    mutableLiveData = freemiumReportViewModel.isVerified;
                } else {
                    mutableLiveData = null;
                }
                updateLiveDataRegistration(3, mutableLiveData);
                z2 = ViewDataBinding.safeUnbox(mutableLiveData != null ? (Boolean) mutableLiveData.getValue() : null);
            } else {
                z2 = false;
            }
            // 112 = 64|32|16. The discountText value is written to amountView further down.
            if ((j & 112) != 0) {
                if (freemiumReportViewModel != null) {
                    liveData = freemiumReportViewModel.discountText;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    str = (String) liveData.getValue();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
        } else {
            z2 = false;
            z4 = false;
            z3 = false;
            z = false;
            i = 0;
            str = null;
            str3 = null;
            str2 = null;
        }
        // Each view is written only when one of its inputs is dirty. For example, a change to
        // payableText alone sets bit 4, so only the second row is updated.
        if ((j & 112) != 0) {
            this.amountView.setValueText(str);
        }
        if ((j & 98) != 0) {
            this.firstValueView.setValueText(str3);
            this.submitButton.setEnabled(z);
        }
        if ((j & 100) != 0) {
            this.secondValueView.setValueText(str2);
        }
        if ((j & 104) != 0) {
            this.submitButton.setLoading(z2);
        }
        // Both the progress status and the cancel button's enabled state come from the single step
        // value read above.
        if ((j & 97) != 0) {
            this.progressView.setStatus(i);
            this.cancelButton.setEnabled(z4);
        }
        if ((j & 96) != 0) {
            // Cancel button visibility follows isFirstTime through the shared bindVisibility
            // adapter.
            BindingAdapters.bindVisibility(this.cancelButton, z3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still waiting for a pass.
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 64 instead of OR-ing is enough, because 64 is part of every mask tested in
            // executeBindings.
            this.pendingFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 step, 1 finalPriceText, 2
        // payableText, 3 isVerified, 4 discountText. Any other slot is reported as unhandled.
        if (i == 0) {
            return onChangeLoadState((MutableLiveData) obj, i2);
        } else if (i == 1) {
            return onChangeFinalPriceText((MutableLiveData) obj, i2);
        } else if (i == 2) {
            return onChangePayableText((MutableLiveData) obj, i2);
        } else if (i == 3) {
            return onChangeIsVerified((MutableLiveData) obj, i2);
        } else if (i != 4) {
            return false;
        } else {
            return onChangeDiscountText((MutableLiveData) obj, i2);
        }
    }

    /**
     * Handles slot 0, which is registered for step. Only a whole-value change (field id 0) sets
     * bit 1; returning true tells the base class that a rebind is needed.
     */
    private boolean onChangeLoadState(MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        return true;
    }

    /**
     * Handles slot 3 (isVerified) by setting bit 8.
     */
    private boolean onChangeIsVerified(MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 8;
        }
        return true;
    }

    /**
     * Handles slot 2 (payableText) by setting bit 4.
     */
    private boolean onChangePayableText(MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 4;
        }
        return true;
    }

    /**
     * Handles slot 4 (discountText) by setting bit 16.
     */
    private boolean onChangeDiscountText(MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 16;
        }
        return true;
    }

    /**
     * Handles slot 1 (finalPriceText) by setting bit 2.
     */
    private boolean onChangeFinalPriceText(MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 3, the view model, is accepted. The cast throws ClassCastException for
        // a non-null object of any other type.
        if (3 != i) {
            return false;
        }
        setViewModel((FreemiumReportViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(FreemiumReportViewModel freemiumReportViewModel) {
        // Bit 32 makes the next pass re-read every LiveData and re-register each one against the
        // new model. notifyPropertyChanged(3) reports the change of variable 3 to observers of
        // this binding.
        this.viewModel = freemiumReportViewModel;
        synchronized (this) {
            this.pendingFlags |= 32;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
