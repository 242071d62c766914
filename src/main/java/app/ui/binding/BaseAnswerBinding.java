/*
 * Holds the single text view of an answer layout and the AppointmentItem bound to it. The super
 * call declares no observable local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import appointments.AppointmentItem;

public abstract class BaseAnswerBinding extends ViewDataBinding {
  public final TextView textView;

  public static final int ROOT_ID = 0;

  public AppointmentItem answerInfo;

  public BaseAnswerBinding(Object bindingComponent, View root, TextView textView) {
    super(bindingComponent, root, 0);
    this.textView = textView;
  }
}
