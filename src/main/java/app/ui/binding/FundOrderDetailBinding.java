/*
 * Abstract base for a fund transaction list item binding. It holds the delete and info icons, two
 * LinearLayouts and two KeyValueView rows, plus a TransactionItem for subclasses to bind. The
 * static inflate method inflates transactions_fragment_list_item with the default binding
 * component.
 */
package app.ui.binding;

import com.calralix.daran.b2c.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.core.widget.KeyValueView;

import app.fund.TransactionItem;

@SuppressWarnings("unchecked")
public abstract class FundOrderDetailBinding extends ViewDataBinding {

    /**
     * Public and mutable; it is not assigned here, so it stays null until a subclass or caller
     * sets it.
     */
    public TransactionItem mViewModel;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final KeyValueView primaryKeyValue;

    @NonNull
    public final KeyValueView secondaryKeyValue;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    public FundOrderDetailBinding(Object _bindingComponent,
            View _root,
            ImageView deleteIcon,
            ImageView infoIcon,
            LinearLayout firstLayout,
            LinearLayout secondLayout,
            KeyValueView primaryKeyValue,
            KeyValueView secondaryKeyValue
        ) {
            // NONE (0) is passed as the count of observed local fields, so this base reserves no
            // observer slots.
            super(_bindingComponent, _root, NONE);
            this.deleteIcon = deleteIcon;
            this.infoIcon = infoIcon;
            this.firstLayout = firstLayout;
            this.secondLayout = secondLayout;
            this.primaryKeyValue = primaryKeyValue;
            this.secondaryKeyValue = secondaryKeyValue;
    }

        public static final int NONE;

    static {
        NONE = 0;
    }

    /** Inflates R.layout.transactions_fragment_list_item and returns its binding. */
    @NonNull
    public static FundOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The caller's root and attachToRoot decide where the inflated view is placed; the binding
        // component is always the default one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.transactions_fragment_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
