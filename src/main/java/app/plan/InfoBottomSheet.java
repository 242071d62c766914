/*
 * Displays a title and a description passed as arguments in a bottom sheet that opens fully
 * expanded. newInstance stores both strings in the fragment arguments. onViewCreated reads them
 * back into the binding, and onCreateDialog attaches the expand-on-show listener.
 */
package app.plan;

import androidx.databinding.DataBindingUtil;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.binding.TextPairBinding;

public class InfoBottomSheet extends BottomSheetDialogFragment {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public TextPairBinding binding;

    /**
     * The strings go into the arguments rather than fields, so the fragment manager restores them
     * when it recreates the fragment.
     */
    public static InfoBottomSheet newInstance(String title, String message) {

        InfoBottomSheet instance = new InfoBottomSheet();
        Bundle args = new Bundle();

        args.putString("Title", title);
        args.putString("Description", message);

        instance.setArguments(args);

        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater,
                R.layout.info_fragment, container, false, null);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        String title;
        String message;

        // The title is placed in subtitleView and the description in titleView. When there are no
        // arguments, both views keep the layout's text.
        if (getArguments() != null) {
            title = getArguments().getString("Title");
            message = getArguments().getString("Description");
            binding.subtitleView.setText(title);
            binding.titleView.setText(message);
        }

        binding.setLifecycleOwner(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new ExpandOnShowListener(dialog));

        return dialog;
    }
}
