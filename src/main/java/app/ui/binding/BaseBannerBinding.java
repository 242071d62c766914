/*
 * Base for banner bindings. It holds an image, a progress view, a main button and a white button,
 * plus the HistoryViewModel they display. The subclass chooses the local field count and
 * implements setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import appointments.HistoryViewModel;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.ProgressView;
import com.calralix.daran.core.widget.WhiteActionButton;

public abstract class BaseBannerBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final MainActionButton mainButton;

  public final ProgressView progressView;

  public final WhiteActionButton whiteButton;

  public static final int ROOT_ID = 0;

  public HistoryViewModel viewModel;

  public BaseBannerBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView,
                              ProgressView progressView, MainActionButton mainButton,
                              WhiteActionButton whiteButton) {
    // The count sets how many observable fields the binding can register.
    // StartAdvisoryFragmentBinding passes 1 for its count LiveData.
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.progressView = progressView;
    this.mainButton = mainButton;
    this.whiteButton = whiteButton;
  }

  public abstract void setViewModel(HistoryViewModel model);
}
