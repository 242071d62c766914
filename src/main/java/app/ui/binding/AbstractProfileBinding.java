/*
 * Abstract binding for a list row that shows a ChapterItem: it keeps an avatar view, name, email
 * and phone text views and the row's ConstraintLayout, and its static inflate builds a binding
 * from the row layout.
 */
package app.ui.binding;

import com.calralix.daran.b2c.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chapter.ChapterItem;

public abstract class AbstractProfileBinding extends ViewDataBinding {

    public final android.view.View avatarView;
    public final TextView nameView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final TextView emailView;
    public final TextView phoneView;
    public AbstractProfileBinding(Object component, android.view.View root, android.view.View avatarView
      , TextView nameView
      , androidx.constraintlayout.widget.ConstraintLayout rootLayout
      , TextView emailView
      , TextView phoneView) {
        super(component, root, DEFAULT_FLAG);
      this.avatarView = avatarView;
      this.nameView = nameView;
      this.rootLayout = rootLayout;
      this.emailView = emailView;
      this.phoneView = phoneView;
    }

    public static final int DEFAULT_FLAG = 0;
    public ChapterItem data;

    /** Inflates R.layout.chapters_fragment_list_item and returns its binding. */
    @NonNull
    public static AbstractProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil. Root may be null; with attachToRoot
        // false the inflated view takes layout parameters from root but is not added to it. The
        // result is cast to this type, so the layout must map to a subclass of it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.chapters_fragment_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
