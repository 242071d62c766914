/*
 * Builds the fixed onboarding page list once, in the constructor, by pairing the first four
 * entries of a string-array resource with four image drawables in order. The array must hold at
 * least four strings, or the loop throws ArrayIndexOutOfBoundsException; any extra entries are
 * ignored.
 */
package app.ui.actions;

import android.app.Application;

import com.calralix.daran.b2c.R;

import java.util.ArrayList;

public final class OnboardingViewModel extends androidx.lifecycle.AndroidViewModel {
    public ArrayList<OnboardingPage> pages;

    public OnboardingViewModel(Application val) {
        super(val);
        {
            String[] descriptions = getApplication().getResources().getStringArray(R.array.on_boarding_description2);
            int[] images  = {
                    R.drawable.onboarding_image1,
                    R.drawable.onboarding_image2,
                    R.drawable.onboarding_image3,
                    R.drawable.onboarding_image4
            };
            ArrayList<OnboardingPage> pages = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                pages.add(new OnboardingPage(descriptions[i], images[i]));
            }
            this.pages = pages;
        }
    }
}
