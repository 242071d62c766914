/*
 * Abstract holder exposing one image view; the 0 passed to the parent reserves no observable field
 * slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleImageBinding extends ViewDataBinding {
	public static final int DEFAULT_VALUE = 0;

	public final ImageView imageView;



	public SingleImageBinding (Object component, View view, ImageView imageView) {
		super(component, view, 0);
		this.imageView = imageView;

	}

}
