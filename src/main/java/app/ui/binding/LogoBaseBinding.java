/*
 * Abstract binding base that holds the logo ImageView of a layout. It declares zero local
 * observable fields, so a subclass has no observable slots to register.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class LogoBaseBinding extends ViewDataBinding {

    public final ImageView logoView;

    public LogoBaseBinding(Object bindingComponent, View root_
        , ImageView logoView
        ) {
        super(bindingComponent, root_, 0);
        this.logoView = logoView;
    }
}
