/*
 * Handles two kinds of click on the login screen, chosen by clickType: 0 opens the get-code screen
 * for the forgotten-password flow, and any other value expands or collapses the footer text with a
 * height animation.
 */
package app.auth;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.common2.AnimationEndListener;
import app.common2.DimenUtil;
import app.common2.FragmentNavigator;
import app.plan.AnimatorHeightListener;

import com.calralix.daran.b2c.R;

public final class LoginClickListener implements View.OnClickListener {
    public final int clickType;
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.clickType) {
            case 0:
                onGetCodeClicked();
                break;
            default:
                onFooterClicked();
                break;
        }
    }

    private void onGetCodeClicked() {
        FragmentActivity activity = fragment.getActivity();
        FragmentNavigator.addFragmentWithBackStack(activity, GetCodeFragment.newInstance(2));
    }

    void onFooterClicked() {
        int height = DimenUtil.measureHeight(fragment.binding.footerText);

        // True means the text is currently collapsed and about to expand; the title text and the
        // 180-degree logo rotation follow the same state.
        boolean expanded = (fragment.binding.footerText.getMaxLines() <= 2);
        fragment.binding.footerText.setMaxLines(expanded ? 1000 : 2);
        fragment.binding.titleText.setText(expanded ? R.string.view_less : R.string.continue_subject);

        fragment.binding.logoImage.animate().rotation(expanded ? 180 : 0);

        // Heights are measured before and after changing maxLines so the animator can run from the
        // old height to the new one, such as from two lines to the full text.
        int height2 = DimenUtil.measureHeight(fragment.binding.footerText);

        ValueAnimator anim = ValueAnimator.ofInt(height, height2);
        anim.addUpdateListener(new AnimatorHeightListener(fragment.binding.footerText, 1));
        anim.addListener(new AnimationEndListener());
        anim.start();
    }
}
