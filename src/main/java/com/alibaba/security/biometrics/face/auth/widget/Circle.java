/*
 * Draws a circular progress ring: a full background ring, then a progress arc that starts at the
 * top and grows clockwise. A ValueAnimator drives mDrawableProcess from 0 to 360 degrees over the
 * configured duration. A separate flicker mode uses a Handler to switch the stroke between
 * smallWidth and largeWidth every 300 ms until stopFlicker is called. Each switch rebuilds the arc
 * bounds so the thicker stroke stays inside the view. CircleAttribute holds the paints, bounds and
 * duration shared by drawing, flickering and animation.
 */
package com.alibaba.security.biometrics.face.auth.widget;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.security.biometrics.face.auth.util.DisplayUtil;
import com.alibaba.security.biometrics.facelivenesssdk.R;

public class Circle extends View {
    private Drawable background;
    ValueAnimator mValueAnimator;
    private int largeWidth = 0;
    private int smallWidth = 0;
    private float lastProcess = 0.0f;
    private boolean flickering = false;
    private boolean flickerStarted = false;
    private Handler handler;
    private CircleAttribute attribute;
    private Runnable flickerRunnable = new Runnable() {
        @Override
        public void run() {
            if (flickering) {
                flickerStep();
            }
        }
    };

    public Circle(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initAttribute();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.circle);
        largeWidth = DisplayUtil.dip2px(getContext(), 5);
        smallWidth = DisplayUtil.dip2px(getContext(), 4);
        // The XML stroke width defaults to smallWidth. flickerStep only switches widths when the
        // current width equals smallWidth or largeWidth.
        int strokeWidtn = a.getInt(R.styleable.circle_facelivnesssdk_process_width, smallWidth);
        int backgroundColor = a.getColor(R.styleable.circle_facelivnesssdk_color, Color.YELLOW);
        int progressColor = a.getColor(R.styleable.circle_facelivnesssdk_process_color, Color.BLUE);
        // The animation duration defaults to 1000 ms when the attribute is absent.
        int duration = a.getInt(R.styleable.circle_facelivnesssdk_interval, 1000);

        attribute.setStrokeWidth(strokeWidtn);
        attribute.setProgressColor(progressColor);
        attribute.setBackgroundColor(backgroundColor);
        attribute.setDuration(duration);

        // The TypedArray must be recycled once every value has been read from it.
        a.recycle();
        handler = new Handler();
    }

    /**
     * This constructor leaves smallWidth, largeWidth and the duration at 0.
     */
    public Circle(Context context) {
        super(context);
        this.initAttribute();
        handler = new Handler();
    }

    /**
     * Returns the progress arc to zero and cancels any running animation. The API check is needed
     * because ValueAnimator exists only from Honeycomb on.
     */
    public void init() {
        mDrawableProcess = 0.0f;
        if (mValueAnimator != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mValueAnimator.cancel();
        }
        invalidate();
    }

    private void initAttribute() {
        attribute = new CircleAttribute();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        background = getBackground();
        if (background != null) {
            defaultSize = background.getMinimumWidth();
            heightSize = background.getMinimumHeight();
        }
        // Both dimensions are resolved from defaultSize, so the view measures square. That size is
        // the width spec's size, or the background's minimum width when a background is set.
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec),
                resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds depend on both the view size and the stroke width, so they are rebuilt whenever
        // either one changes.
        attribute.updateBounds(w, h);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float progress = mDrawableProcess;
        // The full 360-degree background ring is drawn first so the progress arcs paint over it.
        // Sweeps are in degrees, clockwise from startAngle.
        canvas.drawArc(attribute.bounds, attribute.startAngle, 360, attribute.useCenter, attribute.backgroundPaint);
        canvas.drawArc(attribute.bounds, attribute.startAngle, progress, attribute.useCenter, attribute.progressPaint);
        canvas.drawArc(attribute.bounds, attribute.startAngle, lastProcess, attribute.useCenter, attribute.progressPaint);

    }

    public void startFlicker() {
        // The flickerStarted guard stops repeated calls from starting a second, overlapping chain
        // of posted steps.
        if (!flickerStarted) {
            flickerStarted = true;
            flickering = true;
            flickerStep();
        }

    }

    public void stopFlicker() {
        flickering = false;
        flickerStarted = false;
        // Stopping always returns to the thin width and refreshes the bounds, so the ring redraws
        // at rest.
        attribute.setStrokeWidth(smallWidth);
        attribute.refreshBounds();
        this.postInvalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If flickering was still on when the view was detached, reattaching restarts the step
        // chain that onDetachedFromWindow removed.
        if (flickering) {
            flickerStep();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending step stops the handler from redrawing a detached view. flickering
        // stays true so onAttachedToWindow can resume.
        handler.removeCallbacks(flickerRunnable);
        super.onDetachedFromWindow();
    }

    private void flickerStep() {
        if (flickering) {
            // Widths only switch when the current width matches one of the two flicker widths. Any
            // other width is left as is, but the next step is still scheduled.
            if (attribute.getStrokeWidth() == smallWidth) {
                attribute.setStrokeWidth(largeWidth);
            } else if (attribute.getStrokeWidth() == largeWidth) {
                attribute.setStrokeWidth(smallWidth);
            }
            attribute.refreshBounds();
            this.postInvalidate();
            // Removing before posting keeps at most one step pending, so the switch happens about
            // every 300 ms.
            handler.removeCallbacks(flickerRunnable);
            handler.postDelayed(flickerRunnable, 300);
        }
    }


    // 对应扇形动画进度
    float MaxProcessValue = 0, MinProcessValue = 360;
    /**
     * The current sweep of the progress arc in degrees. The animator writes it and onDraw reads
     * it.
     */
    float mDrawableProcess = 0;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void startAnimation() {
        // The animator runs from MaxProcessValue to MinProcessValue, which is 0 to 360 degrees
        // here. Each update stores the value and posts a redraw.
        mValueAnimator = ValueAnimator.ofObject(new ProcessEvaluator(),
                MaxProcessValue, MinProcessValue);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mDrawableProcess = ((float) valueAnimator.getAnimatedValue());
                Circle.this.postInvalidate();
            }
        });
        mValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        mValueAnimator.setDuration(attribute.duration);
        mValueAnimator.start();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public class ProcessEvaluator implements TypeEvaluator {

        @Override
        public Object evaluate(float fraction, Object startPos, Object endPos) {
            // Both branches interpolate linearly from start to end. For 0 to 360 at fraction 0.25
            // the result is 360 - 360 * 0.75 = 90. For 360 to 0 at the same fraction it is 0 + 360
            // * 0.75 = 270.
            float startValue = (float) startPos;
            float endValue = (float) endPos;
            float result = endValue - startValue > 0 ? endValue
                    - Math.abs(startValue - endValue) * (1.0f - fraction)
                    : endValue
                    + Math.abs(endValue - startValue) * (1.0f - fraction);
            return result;
        }
    }

    class CircleAttribute {

        public RectF bounds = new RectF();//  区域
        public boolean useCenter = false;//  是否画圆心角
        public int padding = 0;// 默认边框内边距
        public int strokeWidth = 5;// 默认画笔宽度
        public int color = Color.YELLOW;// 默认画笔颜色
        public int startAngle = -90;// 默认起始角度
        public Paint progressPaint = new Paint();// 画笔
        public Paint backgroundPaint;
        /**
         * The duration in milliseconds that startAnimation passes to the ValueAnimator.
         */
        public int duration;
        private int width;
        private int height;

        public CircleAttribute() {
            progressPaint.setAntiAlias(true);
            progressPaint.setStyle(Paint.Style.STROKE);
            progressPaint.setColor(Color.parseColor("#2881ac"));

            backgroundPaint = new Paint();
            backgroundPaint.setAntiAlias(true);
            backgroundPaint.setStyle(Paint.Style.STROKE);
            backgroundPaint.setColor(Color.GRAY);
        }


        public void setStrokeWidth(int width) {
            this.strokeWidth = width;
            progressPaint.setStrokeWidth(width);
            backgroundPaint.setStrokeWidth(width);
        }

        public int getStrokeWidth() {
            return this.strokeWidth;
        }

        public void setProgressColor(int color) {
            progressPaint.setColor(color);
        }

        public void setBackgroundColor(int color) {
            backgroundPaint.setColor(color);
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void updateBounds(int w, int h) {
            this.width = w;
            this.height = h;
            // The rectangle is inset by half the stroke plus padding, so the stroke, which is
            // centered on the arc, stays inside the view. A 200 x 200 view with stroke 10 gives
            // bounds (5, 5, 195, 195). An odd stroke loses a pixel to integer division: stroke 5
            // insets by 2.
            bounds.set(strokeWidth / 2 + padding, strokeWidth / 2 + padding,
                    width - strokeWidth / 2 - padding, height - strokeWidth / 2
                            - padding);
        }

        public void refreshBounds() {
            // Reuses the last known size, so a stroke change can rebuild the bounds without a new
            // layout pass.
            updateBounds(this.width, this.height);
        }

    }

}
