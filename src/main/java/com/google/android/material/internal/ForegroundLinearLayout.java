/*
 * A LinearLayoutCompat that draws a Drawable over its children. The constructor reads the
 * foreground, gravity and inside-padding settings from attributes, and setForeground registers the
 * drawable as a callback target and keeps its state in sync. Layout and size changes raise
 * foregroundBoundsChanged, and draw recomputes the drawable's bounds from gravity only while that
 * flag is set, then paints it after the children.
 */
package com.google.android.material.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.R;

public class ForegroundLinearLayout extends LinearLayoutCompat {
    private Drawable foreground;
    private final Rect overlayBounds;
    private final Rect selfBounds;
    private int foregroundGravity;
    protected boolean foregroundInsidePadding;
    /**
     * Raised by onLayout and onSizeChanged and cleared in draw once the bounds are recomputed.
     */
    boolean foregroundBoundsChanged;

    public ForegroundLinearLayout(final Context context) {
        this(context, null);

    }

    public ForegroundLinearLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Defaults are set before the attributes are read so they act as fallbacks. Gravity is
     * Gravity.FILL, and the foreground goes inside the padding by default.
     */
    public ForegroundLinearLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.selfBounds = new Rect();
        this.overlayBounds = new Rect();
        this.foregroundGravity = Gravity.FILL;
        this.foregroundInsidePadding = true;
        this.foregroundBoundsChanged = false;
        final TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(context, attrs, R.styleable.ForegroundLinearLayout, defStyleAttr, 0);
        // The field's current value, Gravity.FILL, is the fallback when the attribute is absent.
        this.foregroundGravity = attributes.getInt(R.styleable.ForegroundLinearLayout_android_foregroundGravity, this.foregroundGravity);
        final Drawable drawable = attributes.getDrawable(R.styleable.ForegroundLinearLayout_android_foreground);
        if (drawable != null) {
            // Going through setForeground registers the callback and turns drawing on, which
            // assigning the field alone would not do.
            this.setForeground(drawable);
        }
        this.foregroundInsidePadding = attributes.getBoolean(R.styleable.ForegroundLinearLayout_foregroundInsidePadding, true);
        attributes.recycle();
    }

    public void draw(final Canvas canvas) {
        // super.draw paints the background and children first, so the foreground ends up on top.
        super.draw(canvas);
        if (this.foreground != null) {
            if (this.foregroundBoundsChanged) {
                this.foregroundBoundsChanged = false;
                final int width = this.getRight() - this.getLeft();
                final int height = this.getBottom() - this.getTop();
                // When the flag is true the area is the whole view; when false it is inset by the
                // padding, so a 200x100 view with padding 10 gives (10, 10, 190, 90).
                if (this.foregroundInsidePadding) {
                    this.selfBounds.set(0, 0, width, height);
                } else {
                    this.selfBounds.set(this.getPaddingLeft(), this.getPaddingTop(), width - this.getPaddingRight(), height - this.getPaddingBottom());
                }
                // Gravity.apply fits the intrinsic size into that area: FILL stretches it over the
                // whole area, while TOP|START puts a 24x24 drawable at (0, 0, 24, 24) in a 200x100
                // view.
                Gravity.apply(this.foregroundGravity, this.foreground.getIntrinsicWidth(), this.foreground.getIntrinsicHeight(), this.selfBounds, this.overlayBounds);
                this.foreground.setBounds(this.overlayBounds);
            }
            this.foreground.draw(canvas);
        }
    }

    @TargetApi(21)
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        if (this.foreground != null) {
            // Passing the touch point on lets a ripple foreground start from where the view was
            // pressed.
            this.foreground.setHotspot(x, y);
        }
    }

    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (this.foreground != null && this.foreground.isStateful()) {
            // Copying the view's pressed and focused state lets a selector or ripple foreground
            // react to it.
            this.foreground.setState(this.getDrawableState());
        }
    }

    public Drawable getForeground() {
        return this.foreground;
    }

    public int getForegroundGravity() {
        return this.foregroundGravity;
    }

    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (this.foreground != null) {
            this.foreground.jumpToCurrentState();
        }
    }

    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // OR keeps a pending true from an earlier change when this layout pass reports no change.
        this.foregroundBoundsChanged |= changed;
    }

    protected void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.foregroundBoundsChanged = true;
    }

    public void setForeground(final Drawable drawable) {
        if (this.foreground != drawable) {
            if (this.foreground != null) {
                // The old drawable is detached and its scheduled frames are cancelled, so it no
                // longer invalidates this view.
                this.foreground.setCallback(null);
                this.unscheduleDrawable(this.foreground);
            }
            if ((this.foreground = drawable) != null) {
                // Layouts skip draw by default; unless willNotDraw is cleared, the foreground
                // would never be painted.
                this.setWillNotDraw(false);
                drawable.setCallback(this);
                if (drawable.isStateful()) {
                    drawable.setState(this.getDrawableState());
                }
                if (this.foregroundGravity == Gravity.FILL) {
                    drawable.getPadding(new Rect());
                }
            } else {
                this.setWillNotDraw(true);
            }
            this.requestLayout();
            this.invalidate();
        }
    }

    public void setForegroundGravity(int gravity) {
        if (this.foregroundGravity != gravity) {
            // A gravity with no horizontal part gets START and one with no vertical part gets TOP,
            // so 0 becomes TOP|START.
            if ((Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK & gravity) == 0x0) {
                gravity |= Gravity.START;
            }
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0x0) {
                gravity |= Gravity.TOP;
            }
            this.foregroundGravity = gravity;
            if (this.foregroundGravity == Gravity.FILL && this.foreground != null) {
                this.foreground.getPadding(new Rect());
            }
            this.requestLayout();
        }
    }

    protected boolean verifyDrawable(final Drawable drawable) {
        // Accepting the foreground here lets its own invalidate and scheduling calls through the
        // callback take effect on this view.
        return super.verifyDrawable(drawable) || drawable == this.foreground;
    }
}
