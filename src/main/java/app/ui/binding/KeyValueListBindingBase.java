/*
 * Declares the view references and the PlanInfoViewModel variable for a screen built from four
 * KeyValueView rows plus text, icon, button and layout views. A subclass fills them in and
 * implements setViewModel. The constructor only stores the views it is handed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.plan.PlanInfoViewModel;
import com.calralix.daran.core.widget.KeyValueView;
import com.calralix.daran.core.widget.MainActionButton;

public abstract class KeyValueListBindingBase extends ViewDataBinding {

    public final MainActionButton actionButton;
    public final KeyValueView firstItem;
    public final KeyValueView secondItem;
    public final KeyValueView thirdItem;
    public final KeyValueView fourthItem;
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final LinearLayout detailLayout;
    public final TextView noteText;
    public final TextView footerText;
    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public PlanInfoViewModel viewModel;

    public KeyValueListBindingBase(Object _bindingComponent, View _root, MainActionButton actionButton
        , KeyValueView firstItem
        , KeyValueView secondItem
        , KeyValueView thirdItem
        , KeyValueView fourthItem
        , TextView titleText
        , ImageView iconImage
        , TextView subtitleText
        , LinearLayout detailLayout
        , TextView noteText
        , TextView footerText
        ) {
        // Reserves twelve local field slots for values a subclass observes. Any id a subclass
        // registers must be below this count.
        super(_bindingComponent, _root, 12);
        this.actionButton = actionButton;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.detailLayout = detailLayout;
        this.noteText = noteText;
        this.footerText = footerText;
    }

    public abstract void setViewModel(PlanInfoViewModel ViewModel);
}
