/*
 * Picasso calls transform, which draws the source into a new ARGB_8888 bitmap of the same size. It
 * fills a rounded rectangle through a clamped bitmap shader, so the corners outside the curve stay
 * transparent. key lets Picasso tell cached results apart.
 */
package vc;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that rounds the image's corners by the given radius in pixels.
 */
public final class RoundedCornersTransformation implements Transformation {
    public final int radius;

    public RoundedCornersTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        // Picasso's Transformation contract requires the source to be recycled when a different
        // bitmap is returned. output is always newly created here, so the source is always
        // recycled.
        if (output != source) {
            source.recycle();
        }
        return output;
    }

    @Override
    public String key() {
        // Putting the radius in the key keeps images rounded by, say, 8 and 16 from sharing one
        // cache entry.
        return "rounded_corners(" + radius + ")";
    }
}
