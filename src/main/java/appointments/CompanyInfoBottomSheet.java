/*
 * Bottom sheet that shows an adviser company's name and description. The company arrives as a
 * serializable "AdviserCompany" argument. onViewCreated stores it in CompanyInfoViewModel,
 * converts both text fields from HTML into styled text and then binds the view model to the
 * layout.
 */
package appointments;


import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.AdviserCompany;

import app.ui.binding.ValueRowBinding;

import java.util.Objects;

public class CompanyInfoBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public CompanyInfoViewModel viewModel;
    public ValueRowBinding binding;

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup vg, Bundle bundle) {
        this.binding = (ValueRowBinding) DataBindingUtil.inflate(i, R.layout.company_info_fragment, vg, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Scoped to this sheet, so it is recreated with each new sheet instance.
        this.viewModel = (CompanyInfoViewModel) new ViewModelProvider(this).get(CompanyInfoViewModel.class);
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            AdviserCompany adviserCompany = (AdviserCompany) bundle2.getSerializable("AdviserCompany");
            CompanyInfoViewModel companyInfoViewModel = this.viewModel;
            Objects.requireNonNull(companyInfoViewModel);
            // With no arguments or no company, the LiveData fields stay empty and the bound views
            // show nothing.
            if (adviserCompany != null) {
                companyInfoViewModel.company = adviserCompany;
                companyInfoViewModel.name.setValue(Html.fromHtml(adviserCompany.name));
                companyInfoViewModel.aboutCompany.setValue(Html.fromHtml(adviserCompany.aboutCompany));
            }
        }
        // Lifecycle owner is set so the binding follows LiveData updates.
        this.binding.setLifecycleOwner(this);
        this.binding.setViewModel(this.viewModel);
    }
}
