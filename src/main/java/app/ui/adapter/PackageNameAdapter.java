/*
 * Hands a list of strings to the shared binding adapter with the feature list item layout, so each
 * string becomes one TitleBinding2 row.
 */
package app.ui.adapter;

import java.util.List;

import com.calralix.daran.b2c.R;

import app.ui.BaseBindingAdapter;
import app.ui.binding.TitleBinding2;

/**
 * Lists the names of a package's included items, one title row each.
 */
public final class PackageNameAdapter extends BaseBindingAdapter<TitleBinding2, String> {
    public PackageNameAdapter(List<String> names) {
        super(names, R.layout.packages_fragment_feature_list_item);
    }
}
