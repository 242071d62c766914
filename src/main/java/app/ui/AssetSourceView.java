/*
 * Row view for one asset share. The constructor inflates asset_source_view into this layout, looks
 * up its four children and rounds two corners of the row with the corner_radius integer.
 * setFundInfo then fills the title, description, color swatch and percentage label.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common2.AppUtils;
import app.common2.ShapeBuilder;

import com.calralix.daran.b2c.R;

public final class AssetSourceView extends ConstraintLayout {

    public TextView titleView, descriptionView, valueView;
    public View colorView;

    public AssetSourceView(Context context) {
        super(context);
        inflate(getContext(), R.layout.asset_source_view, this);

        titleView = findViewById(R.id.titleTextView);
        descriptionView = findViewById(R.id.descriptionTextView);
        colorView = findViewById(R.id.colorView);
        valueView = findViewById(R.id.valueTextView);

        int radius = getResources().getInteger(R.integer.corner_radius);
        ShapeBuilder shapeBuilder = new ShapeBuilder();
        shapeBuilder.setCornerRadii(radius, 0, 0, radius);
        shapeBuilder.applyTo(this);
    }

    @SuppressLint("SetTextI18n")
    public void setFundInfo(String title, float percent, int color, String description) {
        titleView.setText(title);
        descriptionView.setText(description);
        // The label text is AppUtils.formatDecimal's output with a literal percent sign appended.
        valueView.setText(AppUtils.formatDecimal(percent)+"%");
        colorView.setBackgroundColor(color);

        // Each call builds a fresh shape that fills the value label with the swatch color and
        // rounds the opposite two corner positions with radius 4.
        ShapeBuilder shapeBuilder = new ShapeBuilder();
        shapeBuilder.fillColor = color;
        shapeBuilder.setCornerRadii(0, 4, 4, 0);
        shapeBuilder.applyTo(valueView);
    }
}
