/*
 * The constructor reads the theme's primary colour once into a fill paint. Each onDraw paints the
 * circle first and then lets the image view draw the icon over it.
 */
package recipes.recipesbookkochbuch.com.recipes.circlebutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A round button: a circle filled with the theme's primary colour is drawn behind the image (its
 * icon). It is clickable from the start.
 */
public class CircleButton extends AppCompatImageView {

    /**
     * Used when the theme does not define colorPrimary.
     */
    private static final int FALLBACK_COLOR = Color.GRAY;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setClickable(true);
        setFocusable(true);
        circlePaint.setStyle(Paint.Style.FILL);
        // The attribute is resolved against the context's theme; the TypedArray must be recycled
        // after reading.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
        int color = a.getColor(0, FALLBACK_COLOR);
        a.recycle();
        circlePaint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is the smaller half-side, so a 100×60 view gets a circle at (50, 30) with
        // radius 30, touching its top and bottom edges.
        canvas.drawCircle(cx, cy, Math.min(cx, cy), circlePaint);
        // The image draws after the circle, so the icon stays on top.
        super.onDraw(canvas);
    }
}
