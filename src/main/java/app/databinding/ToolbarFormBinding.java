/*
 * Abstract binding base that holds six form views and the GetCodeViewModel displayed in them.
 * DetailFormBinding fills these views from its layout and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.Toolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.auth.GetCodeViewModel;

public abstract class ToolbarFormBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final MainActionButton actionButton;
    public final ImageView logoImage;
    public final TextInputEditText inputText;
    public final TextInputLayout inputLayout;
    public final TextView titleText;
    public final Toolbar toolbar;
    /**
     * Not final: it is replaced through setViewModel and read on each rebind and by the text
     * watcher. Null is allowed.
     */
    public GetCodeViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public ToolbarFormBinding(Object bindingComponent, View view, MainActionButton mainActionButton, ImageView imageView, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextView textView, Toolbar toolbar) {
        // The 3 reserves three local observable slots, matching the ids 0, 1 and 2 that
        // DetailFormBinding registers for message, errorText and isLoading.
        super(bindingComponent, view, 3);
        this.actionButton = mainActionButton;
        this.logoImage = imageView;
        this.inputText = textInputEditText;
        this.inputLayout = textInputLayout;
        this.titleText = textView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(GetCodeViewModel viewModel);
}
