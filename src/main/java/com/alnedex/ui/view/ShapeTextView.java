/*
 * Draws a text view's background as a rounded, stroked GradientDrawable configured from XML
 * attributes. The constructor reads every attribute into fields and recycles the TypedArray. It
 * then calls buildBackground, which turns those fields into one drawable and sets it as the
 * background. That drawable is kept in a field, so the public setters can change its radius, fill
 * or stroke color later without rebuilding it.
 */
package com.alnedex.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dnstatistics.sdk.mix.resources.R;

public class ShapeTextView extends AppCompatTextView {

    private int solidColor;
    private int strokeColor;
    private int strokeWidth;
    private int radius;
    private int radiusLeftTop;
    private int radiusLeftBottom;
    private int radiusRightTop;
    private int radiusRightBottom;
    private int gradientColorStart;
    private int gradientColorEnd;
    private int gradientColorAngle;

    private GradientDrawable gradientDrawable;

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every value must be read before the recycle call below, because the TypedArray goes back
        // to a pool and must not be used afterwards.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextView);
        solidColor = ta.getColor(R.styleable.ShapeTextView_ShapeTextView_solidColor, 0);
        strokeColor = ta.getColor(R.styleable.ShapeTextView_ShapeTextView_strokeColor, 0);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.ShapeTextView_ShapeTextView_strokeWidth, 0);
        radius = ta.getDimensionPixelSize(R.styleable.ShapeTextView_ShapeTextView_radius, 0);
        // Each corner defaults to the shared radius, so radius alone rounds all four corners. For
        // example, radius 8px with radiusLeftTop 0 gives a square top-left corner and 8px on the
        // other three.
        radiusLeftTop = ta.getDimensionPixelSize(R.styleable.ShapeTextView_ShapeTextView_radiusLeftTop, radius);
        radiusLeftBottom = ta.getDimensionPixelSize(R.styleable.ShapeTextView_ShapeTextView_radiusLeftBottom, radius);
        radiusRightTop = ta.getDimensionPixelSize(R.styleable.ShapeTextView_ShapeTextView_radiusRightTop, radius);
        radiusRightBottom = ta.getDimensionPixelSize(R.styleable.ShapeTextView_ShapeTextView_radiusRightBottom, radius);
        gradientColorStart = ta.getColor(R.styleable.ShapeTextView_ShapeTextView_gradientColorStart, 0);
        gradientColorEnd = ta.getColor(R.styleable.ShapeTextView_ShapeTextView_gradientColorEnd, 0);
        gradientColorAngle = ta.getInt(R.styleable.ShapeTextView_ShapeTextView_gradientColorAngle, 0);
        ta.recycle();
        buildBackground(context);
    }

    private void buildBackground(Context context) {
        // Eight values, an x and a y radius per corner, in the top-left, top-right, bottom-right,
        // bottom-left order that setCornerRadii expects.
        float[] radii = {
                radiusLeftTop, radiusLeftTop,
                radiusRightTop, radiusRightTop,
                radiusRightBottom, radiusRightBottom,
                radiusLeftBottom, radiusLeftBottom};
        gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(radii);
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        gradientDrawable.setColor(solidColor);

        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        // Colors default to 0, so the gradient is applied only when both ends are set to nonzero
        // colors, and setColors then replaces the solid fill set above. A fully transparent end
        // color (0) therefore leaves just the solid fill.
        if (gradientColorStart != 0 && gradientColorEnd != 0) {
            int[] colors = {gradientColorStart, gradientColorEnd};
            gradientDrawable.setColors(colors);
        }

        this.setBackground(gradientDrawable);
    }

    public void setRadius(int radius) {
        // Replaces the per-corner radii read from XML with one uniform radius in pixels.
        gradientDrawable.setCornerRadius(radius);
    }

    public void setSolidColor(int color) {
        gradientDrawable.setColor(color);
    }

    public void setStrokeColor(int color){
        // Keeps the stroke width read from XML and changes only the stroke color.
        gradientDrawable.setStroke(strokeWidth, color);
    }
}
