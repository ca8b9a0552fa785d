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

/**
 * Linear layout that draws one extra drawable over its children. The drawable is placed by a
 * gravity inside either the whole view or its padded area.
 */
public class ForegroundLinearLayout extends LinearLayoutCompat {
    private Drawable c;
    private final Rect e_3;
    private final Rect d_4;
    private int f_4;
    protected boolean a_5;
    boolean b;

    public ForegroundLinearLayout(final Context context) {
        this(context, null);

    }

    public ForegroundLinearLayout(final Context context, final AttributeSet set) {
        this(context, set, 0);
    }

    /**
     * Defaults are set before the attributes are read so they act as fallbacks. Gravity 119 is
     * Gravity.FILL, and the foreground goes inside the padding by default.
     */
    public ForegroundLinearLayout(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
        this.d_4 = new Rect();
        this.e_3 = new Rect();
        this.f_4 = 119;
        this.a_5 = true;
        this.b = false;
        final TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(context, set, R.styleable.ForegroundLinearLayout, defStyleAttr, 0);
        this.f_4 = attributes.getInt(R.styleable.ForegroundLinearLayout_android_foregroundGravity, this.f_4);
        final Drawable drawable = attributes.getDrawable(R.styleable.ForegroundLinearLayout_android_foreground);
        if (drawable != null) {
            this.setForeground(drawable);
        }
        this.a_5 = attributes.getBoolean(R.styleable.ForegroundLinearLayout_foregroundInsidePadding, true);
        attributes.recycle();
    }

    public void draw(final Canvas canvas) {
        // Children are drawn first so the foreground always lands on top of them.
        super.draw(canvas);
        if (this.c != null) {
            final Drawable foreground = this.c;
            // Bounds are recomputed only after a size or layout change. Otherwise the drawable
            // keeps the bounds set last time.
            if (this.b) {
                this.b = false;
                final Rect selfBounds = this.d_4;
                final Rect overlayBounds = this.e_3;
                final int width = this.getRight() - this.getLeft();
                final int height = this.getBottom() - this.getTop();
                // Example: a 200x100 view with 10 px padding gives (0,0,200,100) on this branch
                // and (10,10,190,90) on the padded one.
                if (this.a_5) {
                    selfBounds.set(0, 0, width, height);
                } else {
                    selfBounds.set(this.getPaddingLeft(), this.getPaddingTop(), width - this.getPaddingRight(), height - this.getPaddingBottom());
                }
                Gravity.apply(this.f_4, foreground.getIntrinsicWidth(), foreground.getIntrinsicHeight(), selfBounds, overlayBounds);
                foreground.setBounds(overlayBounds);
            }
            foreground.draw(canvas);
        }
    }

    @TargetApi(21)
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        if (this.c != null) {
            this.c.setHotspot(x, y);
        }
    }

    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (this.c != null && this.c.isStateful()) {
            this.c.setState(this.getDrawableState());
        }
    }

    public Drawable getForeground() {
        return this.c;
    }

    public int getForegroundGravity() {
        return this.f_4;
    }

    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (this.c != null) {
            this.c.jumpToCurrentState();
        }
    }

    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // OR keeps a recompute already requested by onSizeChanged when this pass reports no
        // change.
        this.b |= changed;
    }

    protected void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.b = true;
    }

    /**
     * Passing the current drawable again does nothing. The old drawable loses its callback and
     * scheduled work so it can no longer invalidate this view.
     */
    public void setForeground(final Drawable drawable) {
        if (this.c != drawable) {
            if (this.c != null) {
                this.c.setCallback(null);
                this.unscheduleDrawable(this.c);
            }
            if ((this.c = drawable) != null) {
                // A ViewGroup may skip draw() without this, and the foreground would never show.
                // It is switched back off for null.
                this.setWillNotDraw(false);
                drawable.setCallback(this);
                if (drawable.isStateful()) {
                    drawable.setState(this.getDrawableState());
                }
                if (this.f_4 == 119) {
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
        // The raw argument is compared before defaults are added.
        if (this.f_4 != gravity) {
            // Missing axes get defaults: START (0x800003) when no horizontal bits are set and TOP
            // (0x30) when no vertical bits are set. For example, 0 becomes 0x800033.
            if ((0x800007 & gravity) == 0x0) {
                gravity |= 0x800003;
            }
            if ((gravity & 0x70) == 0x0) {
                gravity |= 0x30;
            }
            this.f_4 = gravity;
            if (this.f_4 == 119 && this.c != null) {
                final Rect rect = new Rect();
                this.c.getPadding(rect);
            }
            this.requestLayout();
        }
    }

    /**
     * Lets invalidate and scheduling calls from the foreground reach this view.
     */
    protected boolean verifyDrawable(final Drawable drawable) {
        return super.verifyDrawable(drawable) || drawable == this.c;
    }
}
