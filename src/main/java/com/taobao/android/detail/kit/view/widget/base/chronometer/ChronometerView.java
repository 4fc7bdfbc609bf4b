/*
 * Counts down to futureTime by rereading the clock on each tick in update. update formats the
 * remaining milliseconds into the hour, minute, second and tenths cells and invalidates. Cells in
 * items are measured as the sum of their widths and the largest height, then drawn left to right
 * in list order. startTiming runs the tick at once; after that the tick reposts itself on a
 * main-looper handler until nothing is left. The sub-second dot and tenths are kept as fields, so
 * the style setters reach them even while they are out of items.
 */
package com.taobao.android.detail.kit.view.widget.base.chronometer;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.taobao.android.detail.kit.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 倒计时：draws the time left until the future time (gateway-corrected clock) as hours, minutes and
 * seconds in cells, with tenths of a second when sub-seconds are on. The refresh filter redraws
 * only every n-th tenth. At zero it stops and tells the complete listener; each new second tells
 * the time-change listener.
 */
public class ChronometerView extends View {

    public interface OnCompleteListener {
        void onCompleted();
    }

    public interface OnTimeChangeListener {
        void onTimeChanged();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<ChronometerItem> items = new ArrayList<>();
    private final TimeItem hours;
    private final TimeItem minutes;
    private final TimeItem seconds;
    private final DotItem subSecondDot;
    private final TimeItem tenths;
    private long futureTime;
    private boolean subSecond;
    /**
     * Multiplies the 100 ms sub-second period. Filter 3 ticks every 300 ms, so the tenths digit
     * jumps by about 3.
     */
    private int refreshFilter = 1;
    /**
     * Gates the tick loop. stopTiming and completion clear it.
     */
    private boolean timing;
    /**
     * -1 means no second has been seen yet, so the first update records a value without firing the
     * time-change listener.
     */
    private long lastSecond = -1;
    private OnCompleteListener onCompleteListener;
    private OnTimeChangeListener onTimeChangeListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A direct tick.run() after stopTiming would otherwise update and repost.
            if (!timing) {
                return;
            }
            long left = update();
            // Returning here without reposting ends the loop. The complete listener fires once per
            // run that reaches zero.
            if (left <= 0) {
                timing = false;
                if (onCompleteListener != null) {
                    onCompleteListener.onCompleted();
                }
                return;
            }
            // Example: with sub-seconds on and a filter of 2, ticks come every 200 ms; with
            // sub-seconds off, every 1000 ms. Each tick rereads the clock, so a late tick does not
            // drift the display.
            handler.postDelayed(this, subSecond ? 100L * refreshFilter : 1000L);
        }
    };

    public ChronometerView(Context context) {
        this(context, null);
    }

    public ChronometerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hours = new TimeItem(context).setText("00");
        minutes = new TimeItem(context).setText("00");
        seconds = new TimeItem(context).setText("00");
        subSecondDot = new DotItem(context);
        tenths = new TimeItem(context).setText("0");
        items.add(hours);
        // The base order is hours, dot, minutes, dot, seconds. enableSubSecond appends the
        // sub-second dot and tenths after these.
        items.add(new DotItem(context));
        items.add(minutes);
        items.add(new DotItem(context));
        items.add(seconds);
    }

    public ChronometerView setFutureTime(long futureTime) {
        this.futureTime = futureTime;
        update();
        return this;
    }

    public void enableSubSecond(boolean enable) {
        // Guards against adding the pair twice or removing it when absent.
        if (enable != subSecond) {
            subSecond = enable;
            if (enable) {
                items.add(subSecondDot);
                items.add(tenths);
            } else {
                items.remove(subSecondDot);
                items.remove(tenths);
            }
            // The row width changes, so the view must be measured again.
            requestLayout();
        }
    }

    public void enableRefreshFilter(int filter) {
        refreshFilter = Math.max(1, filter);
    }

    public void setTextSize(int textSize) {
        for (ChronometerItem item : items) {
            item.setTextSize(textSize);
        }
        // Tenths and the sub-second dot are not in items while sub-seconds are off, so they are
        // styled directly. When sub-seconds are on, they get the same size twice.
        tenths.setTextSize(textSize);
        subSecondDot.setTextSize(textSize);
        requestLayout();
    }

    public void setTextPadding(int horizontal, int vertical) {
        for (TimeItem item : timeItems()) {
            item.setPadding(horizontal, vertical);
        }
        requestLayout();
    }

    public void setDotPadding(int horizontal, int vertical) {
        for (ChronometerItem item : items) {
            if (item instanceof DotItem) {
                item.setPadding(horizontal, vertical);
            }
        }
        // The sub-second dot is set directly for the same reason as in setTextSize.
        subSecondDot.setPadding(horizontal, vertical);
        requestLayout();
    }

    /** The digits' colour and the colour of the cell behind them. */
    public void setTextColor(int textColor, int cellColor) {
        for (TimeItem item : timeItems()) {
            item.setColors(textColor, cellColor);
        }
        invalidate();
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }

    public void setDotColor(int color) {
        for (ChronometerItem item : items) {
            if (item instanceof DotItem) {
                item.setColors(color, color);
            }
        }
        subSecondDot.setColors(color, color);
        invalidate();
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        onCompleteListener = listener;
    }

    public void setOnTimeChangeListener(OnTimeChangeListener listener) {
        onTimeChangeListener = listener;
    }

    public void startTiming() {
        // Removing pending ticks first keeps a restart from running two tick chains at once.
        handler.removeCallbacks(tick);
        timing = true;
        // Runs synchronously, so the first update, and the completion callback when the time is
        // already past, happen inside startTiming.
        tick.run();
    }

    public void stopTiming() {
        timing = false;
        handler.removeCallbacks(tick);
    }

    public void destroy() {
        // Listeners are dropped after stopping, so a tick that is already running cannot reach
        // them afterwards.
        stopTiming();
        onCompleteListener = null;
        onTimeChangeListener = null;
    }

    private TimeItem[] timeItems() {
        return new TimeItem[]{hours, minutes, seconds, tenths};
    }

    /** Writes the time left into the cells and returns it in milliseconds. */
    private long update() {
        // Clamped at 0, so a past futureTime shows all zeros. Example: 3,725,400 ms left gives
        // totalSeconds 3725, which shows hours 01, minutes 02, seconds 05 and tenths 4.
        long left = Math.max(0, futureTime - TimeUtils.getCurrentTime());
        long totalSeconds = left / 1000;
        // Hours are not wrapped at 24, and above 99 they take three digits.
        hours.setText(String.format(Locale.US, "%02d", totalSeconds / 3600));
        minutes.setText(String.format(Locale.US, "%02d", totalSeconds / 60 % 60));
        seconds.setText(String.format(Locale.US, "%02d", totalSeconds % 60));
        tenths.setText(String.valueOf(left / 100 % 10));
        // Fires only when the whole-second value changes, so ticks every 100 ms call the listener
        // about once a second.
        if (totalSeconds != lastSecond) {
            boolean changed = lastSecond >= 0;
            lastSecond = totalSeconds;
            if (changed && onTimeChangeListener != null) {
                onTimeChangeListener.onTimeChanged();
            }
        }
        invalidate();
        return left;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        float height = 0;
        for (ChronometerItem item : items) {
            width += item.width;
            height = Math.max(height, item.height);
        }
        // resolveSize honours an exact or at-most size from the parent, clipping the content width
        // and height if needed.
        setMeasuredDimension(resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(height) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        for (ChronometerItem item : items) {
            // Item positions are set at draw time, so only the list order decides placement.
            item.setLeft(left);
            item.setTop(getPaddingTop());
            item.draw(canvas);
            left += item.width;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the queued tick is removed. timing stays true, and nothing resumes until
        // startTiming is called again.
        handler.removeCallbacks(tick);
    }
}
