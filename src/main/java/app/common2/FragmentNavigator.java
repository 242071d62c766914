/*
 * Runs fragment transactions into R.id.container of the given activity. That activity must be a
 * FragmentActivity, or the casts throw ClassCastException. Every method returns without action
 * when the activity is null. Back stack entries use the fragment's simple class name as their
 * name, and popBackStack undoes only the transactions that recorded one.
 */
package app.common2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calralix.daran.b2c.R;

public final class FragmentNavigator {

    /**
     * The tag is read before the null check, so a null fragment throws even when the activity is
     * null. Passing false to applySlideTransition always selects its reversed slide pair. Two
     * fragments of the same class get the same tag.
     */
    public static void addFragmentWithBackStack(Activity activity, Fragment fragment) {
        String tag = fragment.getClass().getSimpleName();
        if (activity != null) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            applySlideTransition(activity, transaction, false);
            transaction.addToBackStack(tag);
            // Replaces the current content; replaceFragment below adds over it.
            transaction.replace(R.id.container, fragment, tag);
            transaction.commit();
        }
    }

    /**
     * No back stack entry, tag or animation is set, so popBackStack does not remove this fragment.
     */
    public static void replaceFragment(Activity activity, Fragment fragment) {
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container, fragment);
        transaction.commit();
    }

    /**
     * Pops the top back stack entry asynchronously. It does nothing when the stack is empty.
     */
    public static void popBackStack(Activity activity) {
        if (activity == null) {
            return;
        }
        ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
    }

    /**
     * No back stack entry is recorded, so popBackStack cannot bring back what this replaced.
     */
    public static void replaceFragmentWithoutBackStack(Activity activity, Fragment fragment) {
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    /**
     * The first child of the content view must be a ViewGroup or absent, or the cast throws. Only
     * when isRtl and forward both hold are the plain slide_in and slide_out used for enter and
     * exit. Every other case uses the _rev pair. Pop animations are the same either way.
     */
    public static void applySlideTransition(Activity activity, FragmentTransaction transaction, boolean forward) {
        if (activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View firstChild = (ViewGroup) content.getChildAt(0);
        boolean isRtl = firstChild != null && firstChild.getLayoutDirection() == 1;
        if (isRtl && forward) {
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out);
        } else {
            transaction.setCustomAnimations(R.anim.slide_in_rev, R.anim.slide_out_rev, R.anim.slide_in, R.anim.slide_out);
        }
    }

    /**
     * Adds over the current content with a slide-up enter and no exit or pop-enter animation. It
     * is recorded on the back stack, so popBackStack removes it with the slide-down animation.
     */
    public static void showSlidingFragment(Activity activity, Fragment fragment) {
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.sliding_up_animator, 0, 0, R.anim.sliding_down_animator);
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.add(R.id.container, fragment, fragment.getClass().getSimpleName());
        transaction.commit();
    }
}
