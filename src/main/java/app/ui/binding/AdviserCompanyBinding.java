/*
 * Keeps a company info row in step with a CompanyInfoViewModel: the name LiveData goes to the
 * subtitle, the aboutCompany LiveData to the title, and the company logo URL to the icon.
 * setViewModel, invalidateAll and LiveData callbacks arriving through onFieldChange only set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object lock, reads only the sources whose bits are set, re-registers the LiveData observers, and
 * writes only the affected views.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import appointments.CompanyInfoViewModel;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.AdviserCompany;

public final class AdviserCompanyBinding extends ValueRowBinding  {

    /**
     * Bit map: 0x1 name emitted, 0x2 aboutCompany emitted, 0x4 view model replaced, 0x8 full
     * refresh. The start value of -1 sets every bit until the constructor's invalidateAll narrows
     * it to 0x8. Every read and write happens under synchronized(this).
     */
    public long mDirtyFlags = -1;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Swapping the flags to zero under the lock means a change that lands while views are
        // being written sets fresh bits and schedules another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdviserCompany viewModelCompany = null;
        java.lang.String viewModelCompanyLogoImage = null;
        LiveData<Spanned> viewModelAboutCompany = null;
        LiveData<Spanned> viewModelName = null;
        Spanned viewModelNameValue = null;
        Spanned viewModelAboutCompanyValue = null;
        CompanyInfoViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = name (0x1) | view model (0x4) | full (0x8). A name emission alone leaves 0x1,
            // which fails the 0xc and 0xe tests, so only the subtitle is touched.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                // Slot 0 moves the observer to the current name LiveData, or drops it when that is
                // null, so later emissions reach onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    viewModelNameValue = viewModelName.getValue();
                }
            }
            // company is a plain field with no observer, so only a new view model or a full
            // refresh (0xc = 0x4 | 0x8) rereads the logo.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.company
                    viewModelCompany = viewModel.company;
                }


                if (viewModelCompany != null) {
                    // read viewModel.company.logoImage
                    viewModelCompanyLogoImage = viewModelCompany.logoImage;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.aboutCompany
                    viewModelAboutCompany = viewModel.aboutCompany;
                }
                updateLiveDataRegistration(1, viewModelAboutCompany);


                if (viewModelAboutCompany != null) {
                    // read viewModel.aboutCompany.getValue()
                    viewModelAboutCompanyValue = viewModelAboutCompany.getValue();
                }
            }
        }
        // Views are written after all reads, each guarded by the same mask as its source; a null
        // view model leaves every value null and passes null to the views.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.titleTextView, viewModelAboutCompanyValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.loadImage(this.iconImageView, viewModelCompanyLogoImage);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleTextView, viewModelNameValue);
        }
    }

    public AdviserCompanyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 tagged views with no includes and no id map: index 0 is the
        // ConstraintLayout root, 1 the icon, 2 the subtitle and 3 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, (SparseIntArray) null));
    }
    private AdviserCompanyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]
            );

        this.titleTextView.setTag(null);
        this.iconImageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already passes every mask.
                mDirtyFlags = 0x8L;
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

    /**
     * Only fieldId 0 sets the name bit and returns true; any other id leaves the flags alone.
     */
    private boolean onChangeViewModelName(MutableLiveData ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAboutCompany(MutableLiveData ViewModelAboutCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those given to updateLiveDataRegistration: 0 is name, 1 is
        // aboutCompany.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelAboutCompany((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((CompanyInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CompanyInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The bit is set before requestRebind so the pass that runs sees it;
            // notifyPropertyChanged(3) tells property listeners that variable 3 changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
