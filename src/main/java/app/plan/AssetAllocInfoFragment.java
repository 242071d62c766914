/*
 * Shows a bottom sheet that inflates its layout through data binding and loads a fixed drawable
 * into the image view with Picasso. The dialog gets a show listener built around it. onViewCreated
 * relies on the binding that onCreateView assigned earlier.
 */
package app.plan;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.binding.SingleImageBinding;
import com.squareup.picasso.Picasso;

public class AssetAllocInfoFragment extends BottomSheetDialogFragment {
    /**
     * Assigned 0 in the static block below.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public SingleImageBinding binding;

    public AssetAllocInfoFragment() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int defaultValue = SingleImageBinding.DEFAULT_VALUE;
        // The binding is kept in a field so onViewCreated can reach it after this method returns.
        binding = (SingleImageBinding) DataBindingUtil.inflate(inflater, R.layout.asset_alloc_info_fragment,
                container, false, null);
        Picasso.get()
                .load(R.drawable.asset_allocation_image)
                .into(binding.imageView, null);
        return binding.getRoot();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The listener is handed the dialog it is attached to, so it can act on that dialog once
        // it is shown.
        dialog.setOnShowListener(new BottomSheetShowListener(dialog));

        return dialog;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        AssetAllocInfoFragment owner = this;
        // Setting a lifecycle owner lets the binding observe LiveData and refresh while the
        // fragment's view is alive.
        binding.setLifecycleOwner(owner);
    }
}
