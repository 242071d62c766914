package app.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.calralix.daran.b2c.R;

import app.ui.actions.ClickListener;
import bindings.RegistrationCompleteFragmentBinding;
import app.common2.DimenUtil;
import app.common2.ShapeBuilder;

import androidx.core.content.ContextCompat;

import graphics.ColorTools;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class RegistrationCompleteFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;
    public boolean withReferral;
    public RegistrationCompleteFragmentBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (RegistrationCompleteFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.registration_complete_fragment, container, false, null);
        // The primary-variant colour at alpha 127 of 255, about half opacity.
        int overlayColor = ColorTools.withAlpha(ColorResolver.resolveColor(m(),
                R.color.colorPrimaryVariant), 127);
        ShapeBuilder shapeBuilder = new ShapeBuilder();
        shapeBuilder.solidColor = overlayColor;
        shapeBuilder.setCornerRadius(100);
        shapeBuilder.build(binding.cardBackground);

        RequestCreator imageRequest = Picasso.get()
                .load(R.drawable.logo_card_main);
        imageRequest.fit();

        imageRequest.centerInside();

        imageRequest.into(binding.logoImage, null);

        return binding.f;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Without arguments, withReferral keeps its current value, which is false on a new
        // instance. It alone decides whether referralInfo is shown.
        if (x != null) {
            withReferral = x.getBoolean("WithReferral");
        }

        if (withReferral) {
            binding.referralInfo.setVisibility(View.VISIBLE);
        } else {
            binding.referralInfo.setVisibility(View.GONE);
        }

        // The logo starts 200dp right and 30dp up, then slides back to its layout position over
        // 600 ms after a 500 ms delay.
        binding.logoImage.setTranslationX(DimenUtil.dpToPx(200));
        binding.logoImage.setTranslationY(-DimenUtil.dpToPx(30));

        binding.logoImage.animate()
                .translationX(0)
                .translationY(0)
                .setDuration(600)
                .setStartDelay(500)
                .start();

        binding.continueButton.setOnClickListener(new ClickListener(this, 20));
    }
}
