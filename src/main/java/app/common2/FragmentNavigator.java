package app.common2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.b_2;
import androidx.fragment.app.i0_2;
import androidx.fragment.app.n_2;

import com.calralix.daran.b2c.R;

import app.base.HostActivity;

public final class FragmentNavigator {

    /**
     * The fragment's simple class name is used as both back-stack name and tag, so two instances
     * of one class share a tag. A null activity makes this a no-op.
     */
    public static void addFragmentWithBackStack(Activity activity, n_2 fragment) {
        String tag = fragment.getClass().getSimpleName();
        if (activity != null) {
            a0_2 fragmentManager = ((HostActivity) activity).fragmentManager();
            b_2 transaction = new b_2(fragmentManager);
            applySlideTransition(activity, transaction, false);
            transaction.d(tag);
            // Operation 2 adds over existing content; replaceFragment below uses 1.
            transaction.g(R.id.container, fragment, tag, 2);
            transaction.k();
        }
    }

    public static void replaceFragment(Activity activity, n_2 fragment) {
        if (activity == null) {
            return;
        }
        a0_2 fragmentManager = ((HostActivity) activity).fragmentManager();
        b_2 transaction = new b_2(fragmentManager);
        // No back-stack entry and no tag, so back navigation does not undo this step.
        transaction.g(R.id.container, fragment, null, 1);
        transaction.k();
    }

    public static void popBackStack(Activity activity) {
        if (activity == null) {
            return;
        }
        ((HostActivity) activity).fragmentManager().Y(null);
    }

    public static void replaceFragmentWithoutBackStack(Activity activity, n_2 fragment) {
        if (activity == null) {
            return;
        }
        a0_2 fragmentManager = ((HostActivity) activity).fragmentManager();
        b_2 transaction = new b_2(fragmentManager);
        transaction.h(R.id.container, fragment);
        transaction.k();
    }

    /**
     * The first child of the content view decides direction; with no child, layout is treated as
     * left-to-right.
     */
    public static void applySlideTransition(Activity activity, i0_2 transaction, boolean forward) {
        if (activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View firstChild = (ViewGroup) content.getChildAt(0);
        boolean isRtl = firstChild != null && firstChild.getLayoutDirection() == 1;
        // Only RTL with forward set uses the forward slide; every other case uses the reversed
        // enter and exit pair.
        if (isRtl && forward) {
            transaction.i(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out);
        } else {
            transaction.i(R.anim.slide_in_rev, R.anim.slide_out_rev, R.anim.slide_in, R.anim.slide_out);
        }
    }

    public static void showSlidingFragment(Activity activity, n_2 fragment) {
        if (activity == null) {
            return;
        }
        a0_2 fragmentManager = ((HostActivity) activity).fragmentManager();
        b_2 transaction = new b_2(fragmentManager);
        // Slides up on enter and down on pop; the exit and pop-enter animations are off.
        transaction.i(R.anim.sliding_up_animator, 0, 0, R.anim.sliding_down_animator);
        transaction.d(fragment.getClass().getSimpleName());
        transaction.g(R.id.container, fragment, fragment.getClass().getSimpleName(), 1);
        transaction.k();
    }
}
