/*
 * Inflates the registration-complete layout and paints a half-transparent rounded backdrop behind
 * the card. It also loads the logo with Picasso and slides it into place. Whether the referral
 * note is shown comes from the "WithReferral" argument; without arguments the field keeps its
 * default of false and the note is hidden.
 */
package app.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.calralix.daran.b2c.R;

import app.ui.actions.ClickListener;
import app.databinding.RegistrationCompleteFragmentBinding;
import app.common2.DimenUtil;
import app.common2.ShapeBuilder;

import androidx.core.content.ContextCompat;

import androidx.core.graphics.ColorUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class RegistrationCompleteFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;
    public boolean withReferral;
    public RegistrationCompleteFragmentBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.registration_complete_fragment, container, false, null);
        // An alpha of 127 out of 255 makes the primary-variant colour about half transparent (127
        // / 255 ≈ 0.5).
        int overlayColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(),
                R.color.colorPrimaryVariant), 127);
        ShapeBuilder shapeBuilder = new ShapeBuilder();
        shapeBuilder.fillColor = overlayColor;
        shapeBuilder.setCornerRadius(100);
        shapeBuilder.applyTo(binding.cardBackground);

        RequestCreator imageRequest = Picasso.get()
                .load(R.drawable.logo_card_main);
        imageRequest.fit();

        imageRequest.centerInside();

        // Passing a null callback means the success or failure of the load is not reported back to
        // this fragment.
        imageRequest.into(binding.logoImage, null);

        return binding.getRoot();
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // withReferral is overwritten only when arguments exist. A bundle that lacks the key
        // yields false from getBoolean.
        if (getArguments() != null) {
            withReferral = getArguments().getBoolean("WithReferral");
        }

        if (withReferral) {
            binding.referralInfo.setVisibility(View.VISIBLE);
        } else {
            binding.referralInfo.setVisibility(View.GONE);
        }

        // The logo starts 200dp to the right of and 30dp above its laid-out position. The
        // animation below returns both offsets to 0 over 600 ms, after a 500 ms delay.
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
