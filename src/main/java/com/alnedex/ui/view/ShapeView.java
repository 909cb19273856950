/*
 * Draws a plain view as a rounded, stroked shape filled with a solid color or with a two- or
 * three-color left-to-right gradient, all configured from XML attributes in the constructor. The
 * resulting GradientDrawable is set as the background and kept in a field, so setSolidColor can
 * change the fill later. onMeasure gives any wrap_content dimension zero size, so the shape has
 * visible size mainly when layout supplies an exact dimension.
 */
package com.alnedex.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.dnstatistics.sdk.mix.resources.R;

public class ShapeView extends View {

    private int solidColor;
    private int strokeColor;
    private int strokeWidth;
    private int radius;
    private int radiusLeftTop;
    private int radiusLeftBottom;
    private int radiusRightTop;
    private int radiusRightBottom;
    private int gradientColorStart;
    private int gradientColorCentre;
    private int gradientColorEnd;
    private int gradientColorAngle;

    private GradientDrawable gradientDrawable;

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All attributes must be read before recycle, because the TypedArray is returned to a pool
        // after that call.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShapeView);
        solidColor = ta.getColor(R.styleable.ShapeView_ShapeView_solidColor, 0);
        strokeColor = ta.getColor(R.styleable.ShapeView_ShapeView_strokeColor, 0);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.ShapeView_ShapeView_strokeWidth, 0);
        radius = ta.getDimensionPixelSize(R.styleable.ShapeView_ShapeView_radius, 0);
        // Each corner falls back to the shared radius, so radius rounds all four corners unless a
        // corner attribute overrides it.
        radiusLeftTop = ta.getDimensionPixelSize(R.styleable.ShapeView_ShapeView_radiusLeftTop, radius);
        radiusLeftBottom = ta.getDimensionPixelSize(R.styleable.ShapeView_ShapeView_radiusLeftBottom, radius);
        radiusRightTop = ta.getDimensionPixelSize(R.styleable.ShapeView_ShapeView_radiusRightTop, radius);
        radiusRightBottom = ta.getDimensionPixelSize(R.styleable.ShapeView_ShapeView_radiusRightBottom, radius);
        gradientColorStart = ta.getColor(R.styleable.ShapeView_ShapeView_gradientColorStart, 0);
        // White is the default and also serves as the "no centre color" marker tested when the
        // gradient is built, so an explicitly white centre behaves as if none were given.
        gradientColorCentre = ta.getColor(R.styleable.ShapeView_ShapeView_gradientColorCentre, Color.WHITE);
        gradientColorEnd = ta.getColor(R.styleable.ShapeView_ShapeView_gradientColorEnd, 0);
        gradientColorAngle = ta.getInt(R.styleable.ShapeView_ShapeView_gradientColorAngle, 0);
        ta.recycle();

        // An x and y radius per corner, in the top-left, top-right, bottom-right, bottom-left
        // order that setCornerRadii expects.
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
        // The gradient replaces the solid fill only when both end colors are nonzero. For example,
        // start red, end blue and no centre: the centre reads as white, so a two-color gradient is
        // used. With a non-white centre, three colors are used.
        if (gradientColorStart != 0 && gradientColorEnd != 0) {
            if (gradientColorCentre == Color.WHITE) {
                int[] colors = {gradientColorStart, gradientColorEnd};
                gradientDrawable.setColors(colors);
            } else {
                int[] colors = {gradientColorStart, gradientColorCentre, gradientColorEnd};
                gradientDrawable.setColors(colors);
            }
        }


        this.setBackground(gradientDrawable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super records a measured size first, and setMeasuredDimension below overrides it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For EXACTLY and UNSPECIFIED modes the spec size is kept as is; only AT_MOST is changed.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // wrap_content (AT_MOST) collapses the dimension to zero
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            width = 0;
        }

        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = 0;
        }
        setMeasuredDimension(width, height);
    }

    public void setSolidColor(int color) {
        // Sets a solid fill on the shared drawable, which also drops any gradient built from XML.
        gradientDrawable.setColor(color);
    }

}
