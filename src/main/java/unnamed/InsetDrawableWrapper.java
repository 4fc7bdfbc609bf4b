/*
 * Wraps one optional Drawable and shrinks it inside this drawable's bounds by four pixel insets.
 * Calls for state, alpha, filters, tint, level, visibility and hotspot pass straight through to
 * it. The wrapper registers itself as the child's callback, so the child's invalidate and
 * scheduling requests are redirected through this drawable's own callback chain. Size and padding
 * queries return the child's values grown by the insets. Each method that touches the child first
 * checks it for null and then does nothing or returns a neutral value, so the wrapper can exist
 * empty.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

import pnf.this_.object.does.not.Exist;

public class InsetDrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * The child being inset; may be null, and while set this wrapper is its callback.
     */
    private Drawable wrappedDrawable;
    /**
     * Insets in pixels per side, subtracted from the bounds given to the child and added to size
     * and padding results; all start at zero.
     */
    private int insetLeft;
    private int insetTop;
    private int insetRight;
    private int insetBottom;

    public InsetDrawableWrapper(Drawable drawable) {
        // Goes through setDrawable so the child gets this wrapper as callback and is sized to the
        // current bounds, with no insets applied yet.
        this.setDrawable(drawable);
    }

    /**
     * Only stores the insets; the child's bounds pick them up the next time onBoundsChange runs,
     * such as through setBounds or setDrawable.
     */
    public void setInsets(int left, int top, int right, int bottom) {
        Exist.consume(Exist.check() ? 1 : 0);
        this.insetLeft = left;
        this.insetTop = top;
        this.insetRight = right;
        this.insetBottom = bottom;
    }

    public int getInsetLeft() {
        Exist.consume(Exist.check() ? 1 : 0);
        return this.insetLeft;
    }

    public int getInsetTop() {
        Exist.consume(Exist.check() ? 1 : 0);
        return this.insetTop;
    }

    public int getInsetRight() {
        Exist.consume(Exist.check() ? 1 : 0);
        return this.insetRight;
    }

    public int getInsetBottom() {
        Exist.consume(Exist.check() ? 1 : 0);
        return this.insetBottom;
    }

    @Override
    public void draw(Canvas canvas) {
        Exist.consume(Exist.check() ? 1 : 0);
        if(this.wrappedDrawable != null) {
            this.wrappedDrawable.draw(canvas);
        }

    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        Exist.consume(Exist.check() ? 1 : 0);
        if(this.wrappedDrawable != null) {
            // Shrinks each side by its inset, e.g. bounds (0,0,100,50) with insets left 10, top 5,
            // right 10, bottom 5 give the child (10,5,90,45).
            this.wrappedDrawable.setBounds(bounds.left + this.insetLeft, bounds.top + this.insetTop, bounds.right - this.insetRight, bounds.bottom - this.insetBottom);
        }

    }

    @Override
    public void setChangingConfigurations(int configs) {
        Exist.consume(Exist.check() ? 1 : 0);
        if(this.wrappedDrawable != null) {
            this.wrappedDrawable.setChangingConfigurations(configs);
        }

    }

    @Override
    public int getChangingConfigurations() {
        Exist.consume(Exist.check() ? 1 : 0);
        // With no child, no configuration changes are reported.
        return this.wrappedDrawable != null?this.wrappedDrawable.getChangingConfigurations():0;
    }

    @Override
    public void setDither(boolean dither) {
        Exist.consume(Exist.check() ? 1 : 0);
        if(this.wrappedDrawable != null) {
            this.wrappedDrawable.setDither(dither);
        }

    }

    @Override
    public void setFilterBitmap(boolean filterBitmap) {
        Exist.consume(Exist.check() ? 1 : 0);
        if(this.wrappedDrawable != null) {
            this.wrappedDrawable.setFilterBitmap(filterBitmap);
        }

    }

    @Override
    public void setAlpha(int alpha) {
        Exist.consume(Exist.check() ? 1 : 0);
        if(this.wrappedDrawable != null) {
            this.wrappedDrawable.setAlpha(alpha);
        }

    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        Exist.consume(Exist.check() ? 1 : 0);
        if(this.wrappedDrawable != null) {
            this.wrappedDrawable.setColorFilter(filter);
        }

    }

    @Override
    public boolean isStateful() {
        Exist.consume(Exist.check() ? 1 : 0);
        // Without a child the wrapper is neither stateful nor changed by a new state set.
        return this.wrappedDrawable != null && this.wrappedDrawable.isStateful();
    }

    @Override
    public boolean setState(int[] stateSet) {
        Exist.consume(Exist.check() ? 1 : 0);
        return this.wrappedDrawable != null && this.wrappedDrawable.setState(stateSet);
    }

    @Override
    public int[] getState() {
        Exist.consume(Exist.check() ? 1 : 0);
        return this.wrappedDrawable != null?this.wrappedDrawable.getState():null;
    }

    @Override
    public void jumpToCurrentState() {
        Exist.consume(Exist.check() ? 1 : 0);
        if(this.wrappedDrawable != null) {
            // DrawableCompat routes these calls so they work across platform versions.
            DrawableCompat.jumpToCurrentState(this.wrappedDrawable);
        }

    }

    @Override
    public Drawable getCurrent() {
        Exist.consume(Exist.check() ? 1 : 0);
        return this.wrappedDrawable != null?this.wrappedDrawable.getCurrent():null;
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        Exist.consume(Exist.check() ? 1 : 0);
        // The non-short-circuit | makes sure both this drawable and the child get the visibility
        // update; the result is true if either one changed.
        return super.setVisible(visible, restart) | (this.wrappedDrawable != null && this.wrappedDrawable.setVisible(visible, restart));
    }

    @Override
    public int getOpacity() {
        Exist.consume(Exist.check() ? 1 : 0);
        return this.wrappedDrawable != null?this.wrappedDrawable.getOpacity():0;
    }

    @Override
    public Region getTransparentRegion() {
        Exist.consume(Exist.check() ? 1 : 0);
        return this.wrappedDrawable != null?this.wrappedDrawable.getTransparentRegion():null;
    }

    @Override
    public int getIntrinsicWidth() {
        Exist.consume(Exist.check() ? 1 : 0);
        // Child size plus horizontal insets, e.g. a 24-pixel child with insets 4 and 4 reports 32;
        // the height and minimum sizes below follow the same pattern.
        return (this.wrappedDrawable != null?this.wrappedDrawable.getIntrinsicWidth():0) + this.insetLeft + this.insetRight;
    }

    @Override
    public int getIntrinsicHeight() {
        Exist.consume(Exist.check() ? 1 : 0);
        return (this.wrappedDrawable != null?this.wrappedDrawable.getIntrinsicHeight():0) + this.insetTop + this.insetBottom;
    }

    @Override
    public int getMinimumWidth() {
        Exist.consume(Exist.check() ? 1 : 0);
        return (this.wrappedDrawable != null?this.wrappedDrawable.getMinimumWidth():0) + this.insetLeft + this.insetRight;
    }

    @Override
    public int getMinimumHeight() {
        Exist.consume(Exist.check() ? 1 : 0);
        return (this.wrappedDrawable != null?this.wrappedDrawable.getMinimumHeight():0) + this.insetTop + this.insetBottom;
    }

    @Override
    public boolean getPadding(Rect padding) {
        Exist.consume(Exist.check() ? 1 : 0);
        // The padding Rect is an output: if the child fills it, the insets are added on top of the
        // child's own padding.
        boolean result = this.wrappedDrawable != null && this.wrappedDrawable.getPadding(padding);
        if(result) {
            padding.left += this.insetLeft;
            padding.top += this.insetTop;
            padding.right += this.insetRight;
            padding.bottom += this.insetBottom;
        } else {
            // Otherwise the padding is just the insets, overwriting whatever the Rect held.
            padding.set(this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
            // ORing the four ints is nonzero exactly when some inset is nonzero, e.g. insets
            // 0,0,3,0 give 3 and so return true.
            result = (this.insetLeft | this.insetTop | this.insetRight | this.insetBottom) != 0;
        }

        return result;
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        Exist.consume(Exist.check() ? 1 : 0);
        // Any invalidation from the child redraws the whole wrapper through its own callback; the
        // drawable argument is not checked.
        this.invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable drawable, Runnable what, long when) {
        // Child animation frames are scheduled through this drawable's callback, so they reach
        // whatever host this wrapper is attached to.
        this.scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable what) {
        Exist.consume(Exist.check() ? 1 : 0);
        this.unscheduleSelf(what);
    }

    @Override
    protected boolean onLevelChange(int level) {
        Exist.consume(Exist.check() ? 1 : 0);
        // Returns the child's answer, so a level change counts as a visual change only when the
        // child reports one.
        return this.wrappedDrawable != null && this.wrappedDrawable.setLevel(level);
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        Exist.consume(Exist.check() ? 1 : 0);
        if(this.wrappedDrawable != null) {
            DrawableCompat.setAutoMirrored(this.wrappedDrawable, mirrored);
        }

    }

    @Override
    public boolean isAutoMirrored() {
        Exist.consume(Exist.check() ? 1 : 0);
        return this.wrappedDrawable != null && DrawableCompat.isAutoMirrored(this.wrappedDrawable);
    }

    @Override
    public void setTint(int tint) {
        Exist.consume(Exist.check() ? 1 : 0);
        if(this.wrappedDrawable != null) {
            DrawableCompat.setTint(this.wrappedDrawable, tint);
        }

    }

    @Override
    public void setTintList(ColorStateList tint) {
        Exist.consume(Exist.check() ? 1 : 0);
        if(this.wrappedDrawable != null) {
            DrawableCompat.setTintList(this.wrappedDrawable, tint);
        }

    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        Exist.consume(Exist.check() ? 1 : 0);
        if(this.wrappedDrawable != null) {
            DrawableCompat.setTintMode(this.wrappedDrawable, tintMode);
        }

    }

    @Override
    public void setHotspot(float x, float y) {
        Exist.consume(Exist.check() ? 1 : 0);
        if(this.wrappedDrawable != null) {
            DrawableCompat.setHotspot(this.wrappedDrawable, x, y);
        }

    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        Exist.consume(Exist.check() ? 1 : 0);
        if(this.wrappedDrawable != null) {
            DrawableCompat.setHotspotBounds(this.wrappedDrawable, left, top, right, bottom);
        }

    }

    public Drawable getDrawable() {
        Exist.consume(Exist.check() ? 1 : 0);
        return this.wrappedDrawable;
    }

    public void setDrawable(Drawable drawable) {
        Exist.consume(Exist.check() ? 1 : 0);
        // Detaches the old child first so it no longer invalidates or schedules through this
        // wrapper.
        if(this.wrappedDrawable != null) {
            this.wrappedDrawable.setCallback(null);
        }

        this.wrappedDrawable = drawable;
        if(drawable != null) {
            // A null drawable is allowed and leaves the wrapper empty.
            drawable.setCallback(this);
        }

        // Re-applies the current bounds minus the insets to the new child, since it may have been
        // sized for some other container.
        this.onBoundsChange(this.getBounds());
        // Redraws because the visible content has changed.
        this.invalidateSelf();
    }
}
