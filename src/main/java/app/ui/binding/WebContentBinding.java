/*
 * Base binding for the content layout: it holds the web view, image, two text views and toolbar as
 * final references given by a subclass such as ContentDetailBinding, plus the bindable
 * ContentViewModel item. Two observed-field slots are reserved for the subclass's LiveData.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calralix.daran.b2c.R;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.chapter.ContentViewModel;
import com.calralix.daran.core.widget.Toolbar;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class WebContentBinding extends ViewDataBinding {
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Toolbar toolbar;
    // Assigning item directly marks nothing dirty; setItem in the subclass stores it, sets the
    // item bit and schedules a rebind.
    @Bindable
    public ContentViewModel item;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final WebView webView;

    public WebContentBinding(Object bindingComponent, View view,
                             WebView webView,
                             ImageView imageView,
                             TextView titleText,
                             TextView subtitleText,
                             Toolbar toolbar
    ) {
        super(bindingComponent, view, 2);
        this.webView = webView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    public abstract void setItem(@Nullable ContentViewModel item);

    /** Inflates R.layout.content_fragment and returns its binding. */
    @NonNull
    public static WebContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal uses the default binding component; when attachToRoot is false, the root
        // is used only to supply layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.content_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
