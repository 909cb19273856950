/*
 * Robolectric tests that ShapeTextView, whether inflated from the example layout or built from an
 * attribute set, paints a GradientDrawable background from those attributes and can be restyled at
 * runtime. JUnit makes a new test instance for each test method, so each test gets a fresh
 * activity and view, and setters called in one test do not leak into another.
 */
package com.alnedex.ui.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;

import androidx.appcompat.widget.AppCompatTextView;

import com.dnstatistics.sdk.mix.resources.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapeTextViewTest {

    private final Activity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
    private final ShapeTextView view = activity.findViewById(R.id.shape_text_view);

    @Test
    public void showsTextOnShapeFromLayoutAttributes() {
        assertTrue(view instanceof AppCompatTextView);
        assertEquals("Shape", view.getText().toString());
        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        // Eight values, an x and a y radius for each of the four corners, all 12 from one uniform
        // radius.
        assertArrayEquals(new float[] {12, 12, 12, 12, 12, 12, 12, 12}, drawable.getCornerRadii(), 0);
        assertEquals(0xFF3366CC, drawable.getColor().getDefaultColor());
        assertEquals(3, shadowOf(drawable).getStrokeWidth());
        assertEquals(0xFF000000, shadowOf(drawable).getStrokeColor());
    }

    @Test
    public void drawsTwoColourGradientOnlyWhenBothEndsAreSet() {
        // The same builder is reused below, so the second view gets these three attributes plus
        // the gradient end.
        var attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ShapeTextView_radius, "4px")
                .addAttribute(R.attr.ShapeTextView_radiusLeftBottom, "8px")
                .addAttribute(R.attr.ShapeTextView_gradientColorStart, "#FFFF0000");
        GradientDrawable solid = (GradientDrawable) new ShapeTextView(activity, attrs.build()).getBackground();
        assertNull(solid.getColors());
        // Radii run top-left, top-right, bottom-right, bottom-left, so the 8px left-bottom
        // override lands in the last pair and the 4px base fills the rest.
        assertArrayEquals(new float[] {4, 4, 4, 4, 4, 4, 8, 8}, solid.getCornerRadii(), 0);

        attrs.addAttribute(R.attr.ShapeTextView_gradientColorEnd, "#FF0000FF");
        GradientDrawable gradient = (GradientDrawable) new ShapeTextView(activity, attrs.build()).getBackground();
        assertArrayEquals(new int[] {0xFFFF0000, 0xFF0000FF}, gradient.getColors());
        assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, gradient.getOrientation());
    }

    @Test
    public void restylesAtRuntime() {
        view.setRadius(5);
        view.setSolidColor(0xFF00FF00);
        view.setStrokeColor(0xFFFF0000);
        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        // A uniform radius set at runtime replaces the per-corner array, so that array reads back
        // as null and the single radius is 5.
        assertNull(drawable.getCornerRadii());
        assertEquals(5, drawable.getCornerRadius(), 0);
        assertEquals(0xFF00FF00, drawable.getColor().getDefaultColor());
        // Only the stroke colour changed, so the width of 3 from the layout is kept.
        assertEquals(3, shadowOf(drawable).getStrokeWidth());
        assertEquals(0xFFFF0000, shadowOf(drawable).getStrokeColor());
    }
}
