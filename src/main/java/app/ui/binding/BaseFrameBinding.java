/*
 * Holds the views of a header row: an icon, an arrow, a title text, a subtitle text and a frame
 * container. inflate builds the row from chapters_fragment_header_list_item and returns the
 * binding that the data binding runtime creates for it, typed as this base class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.calralix.daran.b2c.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final ImageView arrowView;

  public final ImageView iconView;

  public final TextView subtitleText;

  public final TextView titleText;

  public static final int ROOT_ID = 0;

  /**
   * The constructor parameters named imageView and textView become the iconView and titleText
   * fields.
   */
  public BaseFrameBinding(Object bindingComponent, View root, ImageView imageView,
                             TextView textView, ImageView arrowView, TextView subtitleText,
                             FrameLayout container) {
    super(bindingComponent, root, 0);
    this.iconView = imageView;
    this.titleText = textView;
    this.arrowView = arrowView;
    this.subtitleText = subtitleText;
    this.container = container;
  }

  /** Inflates R.layout.chapters_fragment_header_list_item and returns its binding. */
  @NonNull
  public static BaseFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default DataBindingComponent. attachToRoot decides whether the inflated
    // row is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.chapters_fragment_header_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
