/*
 * Abstract base for an empty or result state layout. It holds a title, an icon, a message and a
 * content FrameLayout, plus an ItemInfo for subclasses to bind. It reserves no observer slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.actions.ItemInfo;

@SuppressWarnings("unchecked")
public abstract class ResultStateBinding extends ViewDataBinding {

    public ItemInfo mViewModel;

    @NonNull
    public final TextView emptyTitle;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView emptyMessage;

    public ResultStateBinding(Object _bindingComponent,
            View _root,
            TextView emptyTitle,
            ImageView emptyIcon,
            FrameLayout contentFrame,
            TextView emptyMessage
        ) {
            // NONE (0) observed local fields are reserved, so this base registers no observers.
            super(_bindingComponent, _root, NONE);
            this.emptyTitle = emptyTitle;
            this.emptyIcon = emptyIcon;
            this.contentFrame = contentFrame;
            this.emptyMessage = emptyMessage;
    }

        public static final int NONE;

    static {
        NONE = 0;
    }

}
