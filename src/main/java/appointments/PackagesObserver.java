/*
 * Bridges two callbacks to the packages fragment. A segment index change selects that package in
 * the view model, and any change on an observed LiveData dials the view model's packageName,
 * ignoring the emitted value.
 */
package appointments;

import androidx.lifecycle.Observer;

import app.common2.AppUtils;
import app.common2.IndexListener;

public final class PackagesObserver implements IndexListener, Observer {
    public final PackagesFragment fragment;

    public PackagesObserver(PackagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onIndexChanged(int index) {
        this.fragment.viewModel.selectPackage(index);
    }

    @Override
    public final void onChanged(Object obj) {
        PackagesFragment fragment = this.fragment;
        AppUtils.dialNumber(fragment.getContext(), fragment.viewModel.packageName);
    }
}
