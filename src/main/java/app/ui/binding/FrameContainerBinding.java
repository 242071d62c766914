/*
 * Base for a layout binding that exposes one FrameLayout container and passes a local field count
 * of 0, so it observes no fields; subclasses supply refreshViews.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    public final FrameLayout container;

    static {
        DEFAULT_FLAGS = 0;
    }

    public FrameContainerBinding(Object bindingComponent, View root,
                                 FrameLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }

    public abstract void refreshViews();
}
