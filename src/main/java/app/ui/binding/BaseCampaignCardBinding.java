/*
 * Holds a campaign card's card view and image view together with the CampaignInfo they show. The
 * super call registers no observable local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.core.model.CampaignInfo;

public abstract class BaseCampaignCardBinding extends ViewDataBinding {
  public final CardView cardView;

  public final ImageView imageView;

  public static final int ROOT_ID = 0;

  /**
   * This field has no setter in this class and stays null until something assigns it.
   */
  public CampaignInfo campaignInfo;

  public BaseCampaignCardBinding(Object bindingComponent, View root, CardView cardView,
                                    ImageView imageView) {
    super(bindingComponent, root, 0);
    this.cardView = cardView;
    this.imageView = imageView;
  }
}
