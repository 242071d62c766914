/*
 * Enables the menu view only while loading is false or null; a true value disables it.
 */
package app.plan;

import androidx.lifecycle.Observer;

/**
 * Keeps the date menu of the allocation screen disabled while a target is loading.
 */
public final class LoadingObserver implements Observer<Boolean> {

    public final AssetAllocationFragment fragment;

    public LoadingObserver(AssetAllocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean loading) {
        fragment.binding.menuView.setEnabled(loading == null || !loading);
    }
}
