/*
 * Shows a bottom sheet that explains fund ranking with a single image. onCreateDialog runs before
 * onCreateView, so the show listener is attached before the content exists, and it expands the
 * sheet fully once shown. onCreateView inflates the layout and loads the image into the binding's
 * logo view, and onViewCreated then ties the binding to this fragment's lifecycle.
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

import app.ui.binding.LogoBaseBinding;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class FundRankingInfoDialog extends BottomSheetDialogFragment {
	
	public static final int DEFAULT_TAB = 0;
	public LogoBaseBinding binding;
	
	@Override
	public View onCreateView(
					LayoutInflater inflater,
					ViewGroup container,
					Bundle savedInstanceState) {
		
		binding = (LogoBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fund_ranking_info_fragment, container,
						false, null);
		// fit defers loading until the view has been measured and scales the image to its bounds;
		// centerInside keeps the whole image visible without cropping.
		RequestCreator l = Picasso.get().load(R.drawable.fund_ranking_image);
		l.fit();
		l.centerInside();
		// The null callback means no success or error is reported.
		l.into(binding.logoView, null);
		
		return binding.getRoot();
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
		BottomSheetDialog dialog = ((BottomSheetDialog) super.onCreateDialog(savedInstanceState));
		dialog.setOnShowListener(new BottomSheetShowListener(dialog));
		return dialog;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		binding.setLifecycleOwner(this);
	}
}
