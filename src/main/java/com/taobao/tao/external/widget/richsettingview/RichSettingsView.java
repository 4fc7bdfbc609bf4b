/*
 * Abstract base for one settings row. It is a ViewGroup that reads screen density and width at
 * construction and keeps its own arrow image and error text beside the subclass's children.
 * Subclasses give getWishedHeight, used as the desired height in onMeasure, and childLayout, which
 * onLayout calls before it pins the error text to the bottom and the arrow to the right.
 * dispatchDraw draws the children, then an optional bottom divider, then the error text and arrow
 * if they are visible. The divider setters only store state. The error methods also invalidate.
 */
package com.taobao.tao.external.widget.richsettingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.tao.detail.core.R;

/**
 * 设置-单个设置项的基本类
 */
@Deprecated
public abstract class RichSettingsView extends ViewGroup {

    protected float mScreenDensity;
    protected int mScreenWidth;
    protected int mHorizontalPadding;

    private String mAttr_title;
    private String mAttr_content;
    private int mAttr_type = -1;
    private int mAttr_titleDrawableRight;

    private int mHeight;

    private View arrow_expend_right;
    private TextView errToast;

    public static final int HORIZONTAL_PADING_RAW = 8;

    public static final int RICHTEXT = 1;
    public static final int CLASSICTEXT = 2;
    public static final int SLIDEVIEW = 3;
    public static final int CHECKBUTTON = 4;
    public static final int EDITTEXT = 5;
    public static final int AREATITLE = 6;
    public static final int SELECTVIEW = 7;
    public static final int RADIOBOX = 8;
    public static final int CHECKBOX = 9;

    public static final int SOLID = 1;
    public static final int DOTTED  = 2;

    public static final int DIVIDER_COLOR = 0xe5e5e5;
    private int dividerColor = DIVIDER_COLOR;

    private boolean showDividerFlag = true;
    private int dividerType = SOLID;


    public RichSettingsView(Context context) {
        super(context);
        init(context, null);
    }

    public RichSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RichSettingsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        setBackgroundResource(R.drawable.list_item_bg);

        DisplayMetrics metrics = new DisplayMetrics();
        metrics = getResources().getDisplayMetrics();
        mScreenDensity = metrics.density;
        mScreenWidth = metrics.widthPixels;

        // Truncates to whole pixels: density 2.75 gives 22px.
        mHorizontalPadding = (int) (mScreenDensity * HORIZONTAL_PADING_RAW);

        // arrow_expend_right
        do {
            arrow_expend_right = new ImageView(context);
            // Fixed 8x12dp arrow, centred vertically in onLayout.
            LayoutParams lp = new LayoutParams((int) (8 * mScreenDensity), (int) (12 * mScreenDensity));
            arrow_expend_right.setLayoutParams(lp);
            arrow_expend_right.setBackgroundResource(R.drawable.ic_next);
        } while (false);

        // errToast
        do {
            arrow_expend_right.bringToFront();
            errToast = new TextView(context);
            errToast.setGravity(Gravity.CENTER);
            errToast.setTextColor(getResources().getColor(R.color.detail_white));
            errToast.setBackgroundResource(R.color.detail_half_orange_light_2);
            // Full width with wrapped height, hidden until showErrInfo.
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            errToast.setLayoutParams(lp);
            errToast.setVisibility(GONE);
        } while (false);
    }

    private void createView(int type, Context context, int imgResId) {
        switch (type) {

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes from the default measurement. The height set there is replaced below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measureChild(arrow_expend_right, widthMeasureSpec, heightMeasureSpec);
        measureChild(errToast, widthMeasureSpec, heightMeasureSpec);

        // Stored for getDefaultHeight, which returns 0 until the first measure.
        mHeight = getWishedHeight();
        for (int index = 0, count = getChildCount(); index < count; ++index) {
            measureChild(getChildAt(index), widthMeasureSpec, heightMeasureSpec);
        }

        // EXACTLY specs win, AT_MOST caps the value (wished 144, limit 100 gives 100), UNSPECIFIED
        // keeps the wished height.
        int height = resolveSize(mHeight, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), height);

    }

    abstract public int getWishedHeight();
    abstract public void childLayout(int l,int t,int r,int b);

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Subclass children, the error text and the arrow are positioned on every pass, as a
        // child remeasured in the same bounds (hideTipRight) needs its new place.
        childLayout(l, t, r, b);
        // Coordinates are relative to the row, so the bottom is b - t and the text's top is that
        // minus its measured height.
        errToast.layout(0, b - t - errToast.getMeasuredHeight(), getMeasuredWidth(), b - t);

        // The x position uses the screen width, not the row width. The vertical centre uses the
        // wished height, not the actual height: wished 144, arrow 36 gives top 54.
        arrow_expend_right.layout(mScreenWidth - mHorizontalPadding - arrow_expend_right.getMeasuredWidth(), (getWishedHeight() - arrow_expend_right.getMeasuredHeight()) / 2, mScreenWidth - mHorizontalPadding, (getWishedHeight() - arrow_expend_right.getMeasuredHeight()) / 2
                + arrow_expend_right.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if(showDividerFlag){
            // Uses the last pixel row, getHeight() - 1, so the line stays inside the view.
            this.drawLine(canvas, 0, getHeight() - 1, getWidth(), getHeight() - 1);
        }

        if (errToast.getVisibility() == VISIBLE) {
            drawChild(canvas, errToast, this.getDrawingTime());
        }

        if (arrow_expend_right.getVisibility() == VISIBLE) {
            drawChild(canvas, arrow_expend_right, this.getDrawingTime());
        }
    }

    private void drawLine(Canvas canvas, float x1, float y1, float x2, float y2) {

        // Any dividerType other than SOLID or DOTTED draws nothing.
        if(dividerType == SOLID){
            Paint paint = new Paint();
            paint.setStrokeWidth(1);
            // Rebuilt with Color.rgb, so any alpha bits in dividerColor are ignored and the line
            // is opaque.
            paint.setColor(Color.rgb(Color.red(dividerColor), Color.green(dividerColor), Color.blue(dividerColor)));
            canvas.drawLine(x1, y1, x2, y2, paint);
        }else if(dividerType == DOTTED){
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),  R.drawable.ic_split_dot);
            // Ceiling division so the tiles cover the full screen width: 1080px with a 7px dot
            // gives 155 tiles, 1085px.
            int cnt = (mScreenWidth + bitmap.getWidth() - 1) / bitmap.getWidth();
            for (int index = 0; index < cnt; ++ index){
                // Each tile's top is its height above the bottom edge, then pushed down by one
                // density unit.
                canvas.drawBitmap(bitmap, bitmap.getWidth() * index, getHeight() - bitmap.getHeight() + mScreenDensity, null);
            }
            // The bitmap is decoded again on every draw and released after its tiles are drawn.
            bitmap.recycle();
        }


    }

    public  void  setDividerType(int dividerType){
        // No invalidate here, so the change shows on the next redraw.
        this.dividerType = dividerType;
    }


    public void setArrowRightVisibility(int visibility) {
        arrow_expend_right.setVisibility(visibility);
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public int getDefaultHeight() {
        return mHeight;
    }

    public void showErrInfo(final String err) {
        // Only invalidates, not requestLayout, so the text keeps its size from the last measure
        // until the next layout pass.
        errToast.setText(err);
        errToast.setVisibility(VISIBLE);
        invalidate();
    }

    public void hideErrInfo() {
        errToast.setVisibility(GONE);
        invalidate();
    }

    public void showDivider(boolean showFlag){
        this.showDividerFlag = showFlag;
    }
}
