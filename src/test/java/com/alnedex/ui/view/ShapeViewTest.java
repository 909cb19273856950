/*
 * Robolectric tests for ShapeView: its GradientDrawable background, whether inflated from the
 * example layout or built from attribute sets, its measuring rules, and the solid-colour setter.
 * Each test method runs on a fresh instance, so the activity and its layout view are rebuilt every
 * time.
 */
package com.alnedex.ui.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View.MeasureSpec;

import com.dnstatistics.sdk.mix.resources.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapeViewTest {

    private final Activity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();

    @Test
    public void paintsShapeFromLayoutAttributes() {
        GradientDrawable drawable = (GradientDrawable) activity.findViewById(R.id.shape_view).getBackground();
        // radius 10 with radiusRightTop 20: only the top-right pair changes
        assertArrayEquals(new float[] {10, 10, 20, 20, 10, 10, 10, 10}, drawable.getCornerRadii(), 0);
        // The layout sets start, centre and end colours, giving a three-stop gradient drawn left
        // to right.
        assertArrayEquals(new int[] {0xFFFF0000, 0xFF00FF00, 0xFF0000FF}, drawable.getColors());
        assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, drawable.getOrientation());
        assertEquals(2, shadowOf(drawable).getStrokeWidth());
        assertEquals(0xFF0000FF, shadowOf(drawable).getStrokeColor());
    }

    @Test
    public void gradientNeedsBothEndsAndOpaqueWhiteCentreMeansNone() {
        // The builder is reused, so the second view adds only the end colour to these three
        // attributes.
        var attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ShapeView_solidColor, "#FF112233")
                .addAttribute(R.attr.ShapeView_gradientColorStart, "#FFFF0000")
                .addAttribute(R.attr.ShapeView_gradientColorCentre, "#FFFFFFFF");
        GradientDrawable solid = (GradientDrawable) new ShapeView(activity, attrs.build()).getBackground();
        // With no end colour there is no gradient, so the colours stay null and the solid colour
        // is painted instead.
        assertNull(solid.getColors());
        assertEquals(0xFF112233, solid.getColor().getDefaultColor());

        attrs.addAttribute(R.attr.ShapeView_gradientColorEnd, "#FF0000FF");
        GradientDrawable gradient = (GradientDrawable) new ShapeView(activity, attrs.build()).getBackground();
        // Once both ends exist the gradient is drawn, but an opaque white centre counts as no
        // centre, leaving two stops.
        assertArrayEquals(new int[] {0xFFFF0000, 0xFF0000FF}, gradient.getColors());
    }

    @Test
    public void measuresByItsOwnRules() {
        ShapeView view = activity.findViewById(R.id.shape_view);
        // An AT_MOST width of 50 measures to 0, while an EXACTLY height of 40 is taken as it is.
        view.measure(MeasureSpec.makeMeasureSpec(50, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(40, MeasureSpec.EXACTLY));
        assertEquals(0, view.getMeasuredWidth());
        assertEquals(40, view.getMeasuredHeight());

        // An UNSPECIFIED width still takes the spec size of 30, and AT_MOST again gives 0, here
        // for the height.
        view.measure(MeasureSpec.makeMeasureSpec(30, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(50, MeasureSpec.AT_MOST));
        assertEquals(30, view.getMeasuredWidth());
        assertEquals(0, view.getMeasuredHeight());
    }

    @Test
    public void setSolidColorReplacesGradient() {
        ShapeView view = activity.findViewById(R.id.shape_view);
        view.setSolidColor(0xFF445566);
        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        // Setting a solid colour clears the three gradient colours from the layout rather than
        // painting over them.
        assertNull(drawable.getColors());
        assertEquals(0xFF445566, drawable.getColor().getDefaultColor());
    }
}
