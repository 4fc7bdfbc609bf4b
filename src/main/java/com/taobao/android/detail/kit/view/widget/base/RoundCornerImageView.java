/*
 * Draws the current image as an anti-aliased disc, centred in the view, with an optional stroked
 * ring around it. Every image setter turns its content into a Bitmap and calls updateShader.
 * updateShader rebuilds the BitmapShader and both paints, and derives the disc and ring radii from
 * the view size, border width and padding. updateMatrix then scales and offsets the bitmap so it
 * covers the inner bounds. The scale type stays CENTER_CROP. Size changes also rerun updateShader,
 * and requests made before initialize runs are held in pendingUpdate until then.
 */
package com.taobao.android.detail.kit.view.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.R;

/**
 * 圆形图片显示控件
 */
public class RoundCornerImageView extends AliImageView {

    private static final ScaleType                SCALE_TYPE        = ScaleType.CENTER_CROP;

    private static final Bitmap.Config            BITMAP_CONFIG     = Bitmap.Config.ARGB_8888;

    private static final int                      DEFAULT_BORDER_COLOR = Color.rgb(221, 221, 221);
    /**
     * Radius of the image disc and of the ring's stroke centre line. Both are set only by
     * updateShader and read by onDraw.
     */
    private float                                 imageRadius;
    private float                                 borderRadius;

    private final RectF                           imageBounds     = new RectF();
    private final RectF                           viewBounds      = new RectF();
    private final Matrix                          shaderMatrix      = new Matrix();
    private final Paint                           imagePaint        = new Paint();
    private final Paint                           borderPaint       = new Paint();

    private BitmapShader                          shader;
    private Bitmap                                bitmap;

    /**
     * Cached from the bitmap by updateShader so that updateMatrix can compare aspect ratios.
     */
    private int                                   bitmapWidth;
    private int                                   bitmapHeight;

    private ColorFilter                           colorFilter;

    private boolean                               initialized;
    /**
     * Has no initialiser, so a value set while the superclass constructor runs survives until
     * initialize reads it.
     */
    private boolean                               pendingUpdate;
    private int                                   borderColor       = DEFAULT_BORDER_COLOR;
    private int                                   borderWidth = 0;
    private int                                   borderPadding = 4;

    public RoundCornerImageView(Context context){
        super(context);
        initialize();
    }

    public RoundCornerImageView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.Detail_RoundCornerImageView, defStyle, 0);

        // Indexes 0, 1 and 2 of the styleable are read as border width, border colour and border
        // padding. Missing values fall back to 0, the grey default and 4 px.
        borderWidth = array.getDimensionPixelSize(0, 0);

        borderColor = array.getColor(1, DEFAULT_BORDER_COLOR);

        borderPadding = array.getDimensionPixelSize(2, 4);
        array.recycle();

        initialize();
    }

    private void initialize() {
        super.setScaleType(SCALE_TYPE);
        initialized = true;
        // An overridden setter can run inside the superclass constructor, before initialized is
        // true. In that case updateShader only set pendingUpdate, so the request is replayed here.
        if (pendingUpdate) {
            updateShader();
            pendingUpdate = false;
        }
    }

    public void setRadius(float imageRadius) {

    }

    @Override
    public ScaleType getScaleType() {
        return SCALE_TYPE;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // CENTER_CROP itself is accepted silently, because initialize has already applied it to
        // the superclass.
        if (scaleType != SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        // Passing false is allowed and does nothing.
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The paints come from field initialisers, so they are still null while the superclass
        // constructor runs.
        if (imagePaint == null || borderPaint == null)
            return;
        // Centres use integer division, so a 101 px wide view is centred at x = 50.
        canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2, imageRadius, imagePaint);
        if (borderWidth != 0) {
            canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2, borderRadius, borderPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        // A colour change leaves the radii and the shader alone, so repainting the stroke is
        // enough.
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }

        // The width feeds into borderRadius and the shader offset, so a full rebuild is needed.
        this.borderWidth = borderWidth;
        updateShader();
    }

    public void setBorderPadding(int borderPadding) {
        if (borderPadding != this.borderPadding) {
            this.borderPadding = borderPadding;
            updateShader();
        }
    }

    public int getBorderPadding() {
        return borderPadding;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // BitmapShader needs a Bitmap, so each image setter keeps one alongside the superclass's
        // drawable.
        bitmap = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = toBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Reads back the drawable that the superclass loaded from the resource.
        bitmap = toBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        bitmap = toBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (cf == colorFilter) {
            return;
        }

        colorFilter = cf;
        // Only the image disc is tinted; the border paint and the superclass drawable are
        // untouched. A repeat of the same filter object is ignored.
        imagePaint.setColorFilter(colorFilter);
        invalidate();
    }

    /**
     * A BitmapDrawable yields its own bitmap. A ColorDrawable is drawn into a 2x2 bitmap, and other
     * drawables into a bitmap of their intrinsic size. Returns null on OutOfMemoryError, or when
     * the drawable has no intrinsic size.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;
            if (drawable instanceof ColorDrawable) {
                // A ColorDrawable has no intrinsic size, so it gets a fixed 2x2 bitmap, which the
                // shader stretches.
                bitmap = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }
            Canvas canvas = new Canvas(bitmap);
            // The bounds span the whole bitmap so that the drawable fills it.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private void updateShader() {
        if (!initialized) {
            // Called from the superclass constructor; initialize replays it.
            pendingUpdate = true;
            return;
        }

        if (bitmap == null) {
            // Without a bitmap, the paints, radii and matrix keep their previous values.
            return;
        }

        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        viewBounds.set(0, 0, getWidth(), getHeight());
        // The stroke straddles its radius, so its outer edge touches the shorter side. For a 100
        // px square with border 4, the radius is 48 and the stroke spans 46 to 50.
        borderRadius = Math.min((viewBounds.height() - borderWidth) / 2, (viewBounds.width() - borderWidth) / 2);

        // set() takes right and bottom, not width and height. For a 100 px wide view with padding
        // 4 this gives 4..96, a 92 px wide rect and a 46 px radius.
        imageBounds.set(borderPadding, borderPadding, getWidth() - borderPadding, getHeight() - borderPadding);
        imageRadius = Math.min(imageBounds.height() / 2, imageBounds.width() / 2);

        // Must follow the lines above, since updateMatrix reads bitmapWidth, bitmapHeight,
        // imageBounds and the new shader.
        updateMatrix();
        invalidate();
    }

    private void updateMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;

        shaderMatrix.set(null);

        // Compares aspect ratios by cross-multiplying. A bitmap that is relatively wider is fitted
        // to the height and centred horizontally, and otherwise it is fitted to the width. For a
        // 200x100 bitmap in 92x92 bounds: scale 0.92, scaled width 184, dx = -46.
        if (bitmapWidth * imageBounds.height() > imageBounds.width() * bitmapHeight) {
            scale = imageBounds.height() / (float) bitmapHeight;
            dx = (imageBounds.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = imageBounds.width() / (float) bitmapWidth;
            dy = (imageBounds.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // Offsets are rounded by adding 0.5 and truncating, then shifted by border width plus
        // padding. With dx -46, border 2 and padding 4, x becomes (int)(-45.5) + 6 = -39.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth + borderPadding, (int) (dy + 0.5f) + borderWidth + borderPadding);
        shader.setLocalMatrix(shaderMatrix);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the view's own references are cleared; imagePaint keeps its last shader until
        // updateShader runs again.
        if (bitmap != null) {
            bitmap = null;
        }
        shader = null;
        super.onDetachedFromWindow();
    }
}
