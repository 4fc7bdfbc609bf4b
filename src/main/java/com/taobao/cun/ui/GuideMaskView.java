/*
 * A full-window overlay that dims the screen and cuts a circular hole over an anchor view, with a
 * tip view of text and an optional icon. The overlay is a bitmap the size of the measured view. It
 * is made lazily and redrawn each time positionTip moves the hole. The tip goes below the anchor
 * when the anchor is in the top half of the screen and above it otherwise. The view listens to
 * layout changes of the anchor so the tip and hole follow it.
 */
package com.taobao.cun.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class GuideMaskView extends FrameLayout implements View.OnLayoutChangeListener{
    private View tipView;
    private TextView introduction;
    private ImageView icon;

    private View anchor;
    private Bitmap overlay;
    private Paint holePaint;

    private int holeX;
    private int holeY;
    private int holeRadius;

    public GuideMaskView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        tipView = View.inflate(context, R.layout.guide_mask_tip, null);
        addView(tipView);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The tip spans the width, with 5 dp side margins.
        params.leftMargin = params.rightMargin = UIHelper.dpToPx(context, 5);
        tipView.setLayoutParams(params);

        introduction = (TextView)tipView.findViewById(R.id.introduction);
        icon = (ImageView)tipView.findViewById(R.id.icon);

        // Setting a background lets this layout run onDraw, which paints the overlay.
        setBackgroundColor(Color.TRANSPARENT);

        holePaint = new Paint(Paint.ANTI_ALIAS_FLAG|Paint.DITHER_FLAG);
        holePaint.setColor(0xffff0000);
        // DST_OUT erases whatever lies under the shape in proportion to the paint's alpha, so the
        // hue never shows and the circle becomes a fully clear hole.
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    public void setAnchor(View anchor, int introductionId, int iconId) {
        // Moves the layout listener from the previous anchor so only the current one repositions
        // the tip.
        if (this.anchor != null) {
            this.anchor.removeOnLayoutChangeListener(this);
        }

        this.anchor = anchor;
        introduction.setText(introductionId);
        // An icon id of 0 hides the icon.
        if (iconId != 0) {
            icon.setImageResource(iconId);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        anchor.addOnLayoutChangeListener(this);

        positionTip();
    }

    public void clearAnchor() {
        if (anchor != null) {
            anchor.removeOnLayoutChangeListener(this);
        }
        anchor = null;
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        // The bitmap cannot be made until the view has a measured size, so drawing retries
        // creating it.
        if (overlay == null) {
            drawOverlay();
        }

        if (overlay != null) {
            canvas.drawBitmap(overlay, 0, 0, null);
        }

        // The overlay is drawn before the children, so the tip appears above the dim layer.
        super.onDraw(canvas);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        positionTip();
    }

    private void positionTip() {
        if (anchor == null) {
            return;
        }

        int w = anchor.getWidth();
        int h = anchor.getHeight();

        // An anchor that has not been laid out yet is skipped; its layout listener calls this
        // again later.
        if (w == 0 || h == 0) {
            return;
        }

        int[] anchorLoc = new int[2];
        anchor.getLocationInWindow(anchorLoc);

        int[] selfLoc = new int[2];
        getLocationInWindow(selfLoc);

        // Converts the anchor's window position into this view's coordinates.
        int anchorY = anchorLoc[1]-selfLoc[1];

        int screenHeight = UIHelper.getScreenHeight(getContext());
        int offset = UIHelper.dpToPx(getContext(), 20);
        LayoutParams params = (LayoutParams)tipView.getLayoutParams();
        // Example with a 1920 px screen and an offset of 60 px: anchorY 1200 is past 960, so the
        // tip hangs from the bottom with bottomMargin 1920 - 1140 = 780.
        if (anchorY > (screenHeight >> 1)) {
            //显示在anchor上面
            params.gravity = Gravity.BOTTOM;
            params.topMargin = 0;
            params.bottomMargin = UIHelper.getScreenHeight(getContext()) - (anchorY - offset);
        } else {
            //显示在anchor下面
            params.gravity = Gravity.TOP;
            params.topMargin = h + offset + anchorY;
            params.bottomMargin = 0;
        }

        holeX = anchorLoc[0]+(w >> 1)-selfLoc[0];
        holeY = anchorLoc[1]+(h >> 1)-selfLoc[1];
        // The hole is centred on the anchor, with a radius of half its diagonal plus 5 dp.
        // Example: 300x400 gives 250 px plus 5 dp.
        holeRadius = ((int)Math.sqrt(w*w+h*h)) >> 1;
        holeRadius += UIHelper.dpToPx(getContext(), 5);

        drawOverlay();
    }

    private void drawOverlay() {
        if (overlay == null && getMeasuredWidth() != 0 && getMeasuredHeight() != 0) {
            // Created once at the current measured size and reused afterwards.
            overlay = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        }

        if (overlay != null) {
            final Canvas canvas = new Canvas(overlay);
            // Wipes the previous frame, then fills with the mask colour, before the new hole is
            // punched.
            canvas.drawColor(Color.parseColor("#99000000"), PorterDuff.Mode.CLEAR);//clear
            canvas.drawColor(Color.parseColor("#99000000"));

            if (holeRadius != 0 && anchor != null) {
                canvas.drawCircle(holeX, holeY, holeRadius, holePaint);
            }
        }
    }
}
