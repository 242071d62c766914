/*
 * Shows the package picker: a segmented control of packages, a checklist of optional items for the
 * chosen package, and an action button. onViewCreated creates the view model, seeds it with the
 * Appointment passed in the arguments when there are any, and binds it to the layout. Segment taps
 * go through PackagesObserver to selectPackage, whose LiveData updates are observed here, and the
 * action button routes through ClickHandler2 type 0. PackageAdapter styles rows for special
 * packages and attaches an ItemCheckListener to each row checkbox.
 */
package appointments;

import androidx.databinding.DataBindingUtil;


import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.SegmentedListBindingBase;
import app.ui.binding.TextCheckBinding;
import app.chapter.ActionObserver;
import app.chapter.SwitchObserver;
import app.common2.ShapeBuilder;
import app.ui.BaseBindingAdapter;
import app.ui.BindingViewHolder;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.Appointment;

import java.util.List;

public class PackagesFragment extends Fragment {
    public SegmentedListBindingBase binding;
    public PackagesViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The layout is inflated without attaching it to the container. The binding is kept for
        // onViewCreated and the adapter.
        binding = DataBindingUtil.inflate(inflater, R.layout.packages_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstance) {
        PackagesViewModel viewModel = new ViewModelProvider(this).get(PackagesViewModel.class);
        this.viewModel = viewModel;
        // Without arguments selectedPackage stays null. selectPackage and updateTotal write into
        // it, so they need an Appointment under the key Appointment.
        Bundle bundle = getArguments();
        if ( bundle != null ) {
            viewModel.selectedPackage = (Appointment) bundle.getSerializable("Appointment");
        }

        // The lifecycle owner is set so that LiveData used in the layout bindings updates the
        // views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        SegmentedListBindingBase binding = this.binding;
        binding.segmentedView.setOnItemClickListener(new PackagesObserver(this));
        binding.actionButton.setOnClickListener(new ClickHandler2(this, 0));

        // These observers use the view lifecycle, so they stop when the view is destroyed, unlike
        // the observeForever calls in the view model. errorMessage is handled by PackagesObserver,
        // which dials packageName.
        viewModel.packageList.observe(getViewLifecycleOwner(), new SwitchObserver(this, 4));
        viewModel.selectedPackageLive.observe(getViewLifecycleOwner(), new ActionObserver(this, 3));
        viewModel.errorMessage.observe(getViewLifecycleOwner(), new PackagesObserver(this));

        // After a 250 ms delay, ViewTask kind 2 runs with this fragment on the Handler of the
        // thread calling onViewCreated.
        new Handler().postDelayed(new androidx.compose.ui.platform.ViewTask(this, 2), 250L);
    }

    /**
     * Binds PackageOption rows with the list-item layout. The fragment reference lets row
     * listeners reach the view model and the header checkbox.
     */
    public final class PackageAdapter extends BaseBindingAdapter<TextCheckBinding, PackageOption> {
        // Enclosing fragment, read by ItemCheckListener
        final PackagesFragment fragment = PackagesFragment.this;

        public PackageAdapter(List list) {
            super(list, R.layout.packages_fragment_list_item);
        }

        @Override
        public final void onViewHolderCreated(BindingViewHolder viewHolder) {
            PackagesViewModel viewModel = PackagesFragment.this.viewModel;
            // Rows get a rounded background with 4-unit corners and insets when isSpecial is true
            // at the moment the holder is created. Every row, special or not, gets an
            // ItemCheckListener.
            boolean special = viewModel.isSpecial.getValue() != null && viewModel.isSpecial.getValue();
            if ( special ) {
                ShapeBuilder shapeBuilder = new ShapeBuilder();
                shapeBuilder.setColor(PackagesFragment.this.getContext(), R.color.colorBackground2);
                shapeBuilder.setCornerRadius(4);
                shapeBuilder.setHorizontalInset(4);
                shapeBuilder.setVerticalInset(4);
                shapeBuilder.applyTo(viewHolder.itemView);
            }

            ((TextCheckBinding) viewHolder.getBinding()).checkBox.setOnCheckedChangeListener(new ItemCheckListener(this, viewHolder));
        }
    }
}
