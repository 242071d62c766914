package app.ui.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import android.graphics.drawable.Drawable;

/**
 * Takes the chip's outline from its drawable, or a transparent one when the chip has none.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class ChipOutlineProvider extends ViewOutlineProvider {

  public final Chip chip;

  public ChipOutlineProvider(Chip chip) {
    this.chip = chip;
  }

  @Override
  public void getOutline(View chipView, Outline outline) {
    Drawable drawable = chip.getChipDrawable();
    // Zero alpha leaves a transparent outline, so a chip without a drawable casts no shadow.
    if (drawable != null) {
      drawable.getOutline(outline);
    }
    else {
      outline.setAlpha(0.0f);
    }
  }
}
