/*
 * Abstract binding base holding a title, a subtitle and an accessory view whose widget type
 * depends on which constructor is used, plus an untyped data reference.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding2 extends ViewDataBinding {
  public Object data;

  public final View accessoryView;
  public final TextView titleText;
  public final TextView subtitleText;

  public TextPairBinding2(Object _bindingComponent, View root, TextView titleText
      , TextView subtitleText, TextView accessoryView) {
    super(_bindingComponent, root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.accessoryView = accessoryView;
  }

  /**
   * The parameter order differs from the first constructor: the ImageView accessory comes second,
   * and that type is what selects this overload.
   */
  public TextPairBinding2(Object _bindingComponent, View root, TextView titleText
      , ImageView accessoryView, TextView subtitleText) {
    super(_bindingComponent, root, 0);
    this.titleText = titleText;
    this.accessoryView = accessoryView;
    this.subtitleText = subtitleText;
  }

  /**
   * An EditText in first position picks this overload over the all-TextView one, since it is more
   * specific. It reserves three local observer ids, while the other two constructors reserve none.
   */
  public TextPairBinding2(Object _bindingComponent, View root, EditText accessoryView
      , TextView titleText, TextView subtitleText) {
    super(_bindingComponent, root, 3);
    this.accessoryView = accessoryView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
