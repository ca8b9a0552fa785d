/*
 * Robolectric tests of the material library's ForegroundLinearLayout under the app theme. Each
 * test lays the layout out and draws it at a fixed size, then checks where the foreground drawable
 * was placed, set first through XML attributes and then through setters.
 */
package com.calvino.periodic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;

import com.google.android.material.internal.ForegroundLinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForegroundLinearLayoutTest {

    final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.OtherActivityTheme);

    /**
     * Padding of 10 on every side; bounds are read after draw, since the layout places its
     * foreground while drawing.
     */
    static void layoutAndDraw(ForegroundLinearLayout layout, int width, int height) {
        layout.setPadding(10, 10, 10, 10);
        layout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, width, height);
        layout.draw(new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void attributesPlaceTheForegroundByGravityInsideThePadding() {
        ForegroundLinearLayout layout = new ForegroundLinearLayout(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.foreground, "@drawable/ic_rate")
                .addAttribute(android.R.attr.foregroundGravity, "bottom|right")
                .addAttribute(R.attr.foregroundInsidePadding, "false")
                .build());
        layoutAndDraw(layout, 200, 100);
        // With foregroundInsidePadding false, the box is the padded area, 10..190 by 10..90.
        // Bottom|right puts the 48-pixel drawable at 190 - 48 = 142 and 90 - 48 = 42.
        assertEquals(new Rect(142, 42, 190, 90), layout.getForeground().getBounds());
    }

    @Test
    public void settersPlaceTheForegroundOverTheWholeViewUntilRemoved() {
        ForegroundLinearLayout layout = new ForegroundLinearLayout(context);
        Drawable foreground = context.getDrawable(R.drawable.ic_rate);
        layout.setForeground(foreground);
        layoutAndDraw(layout, 200, 100);
        // The default gravity fills, and the default box is the whole view, padding included.
        assertEquals(new Rect(0, 0, 200, 100), foreground.getBounds());

        layout.setForegroundGravity(0);
        // Gravity 0 is widened to top-start.
        assertEquals(Gravity.TOP | Gravity.START, layout.getForegroundGravity());
        layoutAndDraw(layout, 150, 80);
        // Top-start keeps the drawable's own 48 by 48 size at the view's corner, not at the
        // padding's (10, 10).
        assertEquals(new Rect(0, 0, 48, 48), foreground.getBounds());

        layout.setForeground(null);
        // Removing the foreground drops its callback, and the layout goes back to not drawing
        // itself.
        assertNull(foreground.getCallback());
        assertTrue(layout.willNotDraw());
    }
}
