/*
 * Full-screen overlay that dims everything except a circular hole around a target view, with a tip
 * (text and an optional icon) placed above or below it. show binds a target and listens to its
 * layout changes. Each change recomputes the hole centre, the radius and the tip margins relative
 * to this view, then repaints a cached bitmap. onDraw draws that bitmap under the children,
 * creating it once the view has been measured. clearTarget detaches the listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class GuideMaskView extends FrameLayout implements View.OnLayoutChangeListener {
    private TextView introText;
    private ImageView iconView;
    private Paint holePaint;
    private Bitmap overlayBitmap;
    private int radius;
    private int centerX;
    private int centerY;
    private View target;
    private View tipView;

    public GuideMaskView(Context context) {
        super(context);
        initLayout(context);
    }

    private void initLayout(Context context) {
        tipView = View.inflate(context, R.layout.guide_mask_tip, null);
        addView(tipView);

        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        // The 5dp side margins keep the tip off the screen edges.
        layoutParams.leftMargin = layoutParams.rightMargin = DialogHelper.floatDpToPx(context, 5);
        tipView.setLayoutParams(layoutParams);
        introText = (TextView) tipView.findViewById(R.id.introduction);
        iconView = (ImageView) tipView.findViewById(R.id.icon);

        // The background is fully transparent, so the dimming comes only from the overlay bitmap.
        setBackgroundColor(0x00000000);
        holePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        holePaint.setColor(Color.RED);
        // DST_OUT erases the destination wherever the circle is drawn. The paint colour only
        // supplies opaque alpha, so the hole becomes fully clear.
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    public void show(View target, int textRes, int iconRes) {
        // The listener moves from the old target to the new one, so only one target drives
        // repositioning.
        if (this.target != null) {
            this.target.removeOnLayoutChangeListener(this);
        }
        this.target = target;
        introText.setText(textRes);
        // An icon resource of 0 hides the icon.
        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }

        target.addOnLayoutChangeListener(this);
        updatePosition();
    }

    public void clearTarget() {
        if (target != null) {
            target.removeOnLayoutChangeListener(this);
        }
        target = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (overlayBitmap == null) {
            drawOverlay();
        }
        if (overlayBitmap != null) {
            canvas.drawBitmap(overlayBitmap, 0, 0, null);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        updatePosition();
    }

    private void updatePosition() {
        if (target == null) {
            return;
        }

        int width = target.getWidth();
        int height = target.getHeight();
        // Before the target is laid out its size is 0, so this returns and waits for the
        // layout-change callback to call it again.
        if (width == 0 || height == 0) {
            return;
        }

        int[] location = new int[2];
        target.getLocationInWindow(location);
        int[] selfLocation = new int[2];
        getLocationInWindow(selfLocation);

        // Coordinates are made relative to this view by subtracting its own window location.
        int top = location[1] - selfLocation[1];
        int screenHeight = DialogHelper.getScreenHeight(getContext());
        int offset = DialogHelper.floatDpToPx(getContext(), 20);
        LayoutParams layoutParams = (LayoutParams) tipView.getLayoutParams();
        // A target in the lower half puts the tip above it, anchored to the bottom. With screen
        // 1920, top 1200 and a 60px offset, bottomMargin = 1920 − 1140 = 780.
        if (top > screenHeight >> 1) {
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = DialogHelper.getScreenHeight(getContext()) - (top - offset);
        } else {
            layoutParams.gravity = Gravity.TOP;
            // Otherwise the tip sits offset pixels below the target's bottom edge.
            layoutParams.topMargin = top + height + offset;
            layoutParams.bottomMargin = 0;
        }

        centerX = location[0] + (width >> 1) - selfLocation[0];
        centerY = location[1] + (height >> 1) - selfLocation[1];
        // Half the diagonal, so the circle encloses the target's corners. A 60×80 target gives
        // sqrt(10000) = 100 and radius 50, then 5dp more is added.
        radius = (int) Math.sqrt(width * width + height * height) >> 1;
        radius += DialogHelper.floatDpToPx(getContext(), 5);

        drawOverlay(); // re-draw overlay bitmap
        // The tip's margins and the bitmap change in place, so both are laid out and drawn again.
        tipView.requestLayout();
        invalidate();
    }

    private void drawOverlay() {
        if (overlayBitmap == null && getMeasuredWidth() != 0 && getMeasuredHeight() != 0) {
            overlayBitmap = Bitmap.createBitmap(
                    getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888
            );
        }
        // not measured yet, nothing to draw into
        if (overlayBitmap == null) {
            return;
        }
        Canvas canvas = new Canvas(overlayBitmap);
        // CLEAR wipes the reused bitmap first, since the plain fill below blends onto whatever is
        // already there.
        canvas.drawColor(Color.parseColor("#99000000"), PorterDuff.Mode.CLEAR);
        canvas.drawColor(Color.parseColor("#99000000"));
        // No hole is cut until updatePosition has computed a radius for a current target.
        if (radius != 0 && target != null) {
            canvas.drawCircle(centerX, centerY, radius, holePaint);
        }
    }
}
