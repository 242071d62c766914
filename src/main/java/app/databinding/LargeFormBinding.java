/*
 * Abstract binding base that holds fourteen views bound to a LoginViewModel: two text inputs with
 * their layouts, a KeyBoardView, a submit button, and assorted images, texts and containers, plus
 * the model itself. A subclass maps these views from its layout, passes them to the constructor
 * and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calralix.daran.core.widget.KeyBoardView;
import com.calralix.daran.core.widget.MainActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.auth.LoginViewModel;

public abstract class LargeFormBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final MainActionButton submitButton;
    public final ImageView logoImage;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final KeyBoardView keyboard;
    public final ImageView clearImage;
    public final TextInputEditText pinInput;
    public final TextInputLayout pinLayout;
    public final TextInputEditText confirmInput;
    public final TextInputLayout confirmLayout;
    public final ImageView footerImage;
    public final ScrollView scrollView;
    public final TextView footerText;
    public LoginViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Views are stored by position. The two TextInputEditText/TextInputLayout pairs, the three
     * ImageViews and the three TextViews share types, so a swapped argument still compiles but
     * binds the wrong view.
     */
    public LargeFormBinding(Object bindingComponent, View view, MainActionButton mainActionButton, ImageView imageView, LinearLayout linearLayout, TextView textView, TextView textView2, KeyBoardView keyBoardView, ImageView imageView2, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, ImageView imageView3, ScrollView scrollView, TextView textView3) {
        // The 3 reserves three local observable slots, so a subclass can register up to three
        // LiveData values or observables under ids 0 to 2.
        super(bindingComponent, view, 3);
        this.submitButton = mainActionButton;
        this.logoImage = imageView;
        this.contentLayout = linearLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.keyboard = keyBoardView;
        this.clearImage = imageView2;
        this.pinInput = textInputEditText;
        this.pinLayout = textInputLayout;
        this.confirmInput = textInputEditText2;
        this.confirmLayout = textInputLayout2;
        this.footerImage = imageView3;
        this.scrollView = scrollView;
        this.footerText = textView3;
    }

    public abstract void setViewModel(LoginViewModel viewModel);
}
