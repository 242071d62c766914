/*
 * Abstract binding holding a ViewState field and reserving one local observable slot.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import common.ViewState;

public abstract class SimpleBaseBinding extends ViewDataBinding {

    public ViewState viewState;

    public SimpleBaseBinding(Object data, View view) {
        super(data, view, 1);
    }
}
