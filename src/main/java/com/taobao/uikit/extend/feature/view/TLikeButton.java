/*
 * A checkable text view that draws a like glyph next to its text: above it in the vertical
 * orientation, and to its left otherwise. The constructor and setLikeStr set the on and off glyphs
 * and their size. onMeasure enlarges the measured size to hold the glyph, onLayout places the
 * glyph and the shifted text, and onDraw paints both. toggle flips the state and starts two
 * chained Scroller animations: the outgoing glyph grows and fades out, then the new glyph grows
 * and fades in. onDraw advances both and keeps invalidating until they finish.
 */
package com.taobao.uikit.extend.feature.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewDebug;
import android.widget.Checkable;
import android.widget.Scroller;

import com.taobao.uikit.extend.R;
import com.taobao.uikit.extend.utils.Ease;
import com.taobao.uikit.extend.utils.IconFontUtils;
import com.taobao.uikit.feature.view.TTextView;

/**
 * 点赞按钮
 */
public class TLikeButton extends TTextView implements Checkable {

    /**
     * 点赞图标在文字上方
     */
    private static final int ORIENTATION_VERTICAL = 1;

    /**
     * TLike的样式
     */
    private int orientation = ORIENTATION_VERTICAL;

    /**
     * Paints currentStr, the glyph for the present state; its size and alpha change only during
     * the back animation.
     */
    private TextPaint likePaint;
    private int likeGap;
    private float textX;
    private float textY;
    /**
     * Both glyph strings are cut to the same length by setLikeStr.
     */
    private String likeOnStr;
    private String likeOffStr;
    /**
     * Text size of the glyphs: the view's text size times uik_likeRatio, e.g. 14px × 1.5 = 21px.
     */
    private float baseTextSize;
    private int likeColor;
    private int textColor;
    private boolean checked;
    private Scroller quartScroller;
    private Scroller backScroller;
    /**
     * Distance the view's own text is shifted, downward (vertical) or rightward (horizontal), so
     * it clears the glyph.
     */
    private int translateOffset;
    /**
     * Paints scrollStr, the outgoing glyph, during the quart animation.
     */
    private TextPaint scrollPaint;
    private String scrollStr;
    private String currentStr;
    /**
     * Vertical translation applied to the view's own text in horizontal orientation.
     */
    private float textBaseY;
    private int likeVerticalOffset;
    /**
     * Glyph size at baseTextSize, measured in onMeasure; onLayout and onDraw use it as the glyph's
     * slot.
     */
    private float textWidth;
    private float textHeight;

    public TLikeButton(Context context) {
        this(context, null);
    }

    public TLikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TLikeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Created here and recreated in onAttachedToWindow, because detach sets both scrollers to
        // null.
        quartScroller = new Scroller(context, Ease.Quart.INTERPOLATOR);
        backScroller = new Scroller(context, Ease.Back.INTERPOLATOR);
        textColor = likeColor = getCurrentTextColor();//默认为textColor
        likePaint = new TextPaint();
        likePaint.setAntiAlias(true);
        likePaint.setColor(textColor);
        likePaint.setTextAlign(Paint.Align.CENTER);
        // Scaled by the ratio below only when styled attributes are read.
        baseTextSize = getPaint().getTextSize();
        likePaint.setTextSize(baseTextSize);
        scrollPaint = new TextPaint(likePaint);
        setClickable(true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TLikeButton, defStyle, 0);
        if (null != typedArray) {
            float ratio = typedArray.getFloat(R.styleable.TLikeButton_uik_likeRatio, 1.5f);
            baseTextSize = ratio * baseTextSize;
            likePaint.setTextSize(baseTextSize);
            scrollPaint.setTextSize(baseTextSize);
            likeVerticalOffset = typedArray.getDimensionPixelSize(R.styleable.TLikeButton_uik_likeVerticalOffset, 0);
            setLikeGap(typedArray.getDimensionPixelSize(R.styleable.TLikeButton_uik_likeGap, 0));
            String likeStr = typedArray.getString(R.styleable.TLikeButton_uik_likeOn);
            String unLikeStr = typedArray.getString(R.styleable.TLikeButton_uik_likeOff);
            setLikeStr(likeStr, unLikeStr);

            boolean checked = typedArray.getBoolean(R.styleable.TLikeButton_uik_liked, false);//默认未点赞
            // Routed through setChecked so currentStr and the paint colour follow the attribute.
            // It runs after setLikeStr so currentStr picks the right glyph.
            setChecked(checked);
            orientation = typedArray.getInt(R.styleable.TLikeButton_uik_likeOriental, ORIENTATION_VERTICAL);
            if (ORIENTATION_VERTICAL == orientation) {
                setGravity(Gravity.CENTER_HORIZONTAL);
            }

            // Default is the current text colour, so without uik_likeColor the liked and unliked
            // glyphs share a colour.
            setLikeColor(typedArray.getColor(R.styleable.TLikeButton_uik_likeColor, likeColor));

            typedArray.recycle();
        }
    }

    @Override
    public void toggle() {
        // The state flips first, so scrollStr and its colour describe the old state. Going from
        // unliked to liked animates likeOffStr in textColor away.
        setChecked(!checked);
        scrollPaint.setTextSize(baseTextSize);
        scrollStr = checked ? likeOffStr : likeOnStr;
        scrollPaint.setColor(checked ? textColor : likeColor);
        if (null != quartScroller) {
            quartScroller.abortAnimation();
            // Scrolls x from 1000 to 1500 over 600 ms. updateScrollAnimation reads x/1000 as a
            // size factor, giving 1.0× to 1.5×.
            quartScroller.startScroll(1000, 0, 1500 - 1000, 0, 600);
        }
    }

    @Override
    @ViewDebug.ExportedProperty
    public boolean isChecked() {
        return checked;
    }

    /**
     * @param checked 是否点赞
     */
    @Override
    public void setChecked(final boolean checked) {
        if (null != quartScroller) {
            quartScroller.abortAnimation();
        }

        if (null != backScroller) {
            backScroller.abortAnimation();
        }
        // Resets any size the back animation left behind, even when the state does not change.
        likePaint.setTextSize(baseTextSize);

        if (this.checked != checked) {
            this.checked = checked;
            currentStr = this.checked ? likeOnStr : likeOffStr;
            likePaint.setColor(this.checked ? likeColor : textColor);
            invalidate();
        }
    }

    /**
     * @param onStr  点赞成功时字符串
     * @param offStr 点赞没有成功时字符串
     */
    public void setLikeStr(String onStr, String offStr) {
        if (null == onStr || null == offStr) {
            return;
        }
        //截取为较短字符串的长度
        int maxLength = Math.min(onStr.length(), offStr.length());
        likeOnStr = onStr.substring(0, maxLength);
        likeOffStr = offStr.substring(0, maxLength);
        currentStr = checked ? likeOnStr : likeOffStr;

        requestLayout();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Typeface iconTypeface = IconFontUtils.getIconFont(this);
        if (null != likePaint) {
            likePaint.setTypeface(iconTypeface);
        }

        if (null != scrollPaint) {
            scrollPaint.setTypeface(iconTypeface);
        }

        if (null == quartScroller) {
            quartScroller = new Scroller(getContext(), Ease.Quart.INTERPOLATOR);
        }

        if (null == backScroller) {
            backScroller = new Scroller(getContext(), Ease.Back.INTERPOLATOR);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Mirrors the getIconFont call in onAttachedToWindow. Both paints then drop the typeface.
        IconFontUtils.releaseIconFont(this);
        if (null != likePaint) {
            likePaint.setTypeface(null);
        }

        if (null != scrollPaint) {
            scrollPaint.setTypeface(null);
        }

        if (null != quartScroller) {
            quartScroller.abortAnimation();
            // Nulling the scrollers lets onDraw and toggle skip animation while detached.
            quartScroller = null;
        }

        if (null != backScroller) {
            backScroller.abortAnimation();
            backScroller = null;
        }

        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //有特定大小时，不用重新测量，不然可能出现尺寸不准确的问题
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // With no glyph, the size from super is kept unchanged.
        if (null == currentStr) {//没有赞数对象
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        //计算文字的高度和宽度
        textWidth = likePaint.measureText(currentStr);
        textHeight = getTextHeight(likePaint);

        // The 1.5 factor matches the 1.5× peak size of the scroll animation. Example: measured
        // 100×40, glyph 20×24, gap 4. Vertical gives width max(100, 30) = 100 and height 40 + 36 +
        // 4 = 80. Horizontal gives width 100 + 30 + 4 = 134 and height max(40, 36) = 40.
        if (MeasureSpec.EXACTLY != widthSpecMode) {//非精确尺寸
            if (ORIENTATION_VERTICAL == orientation) {
                width = Math.max(width, (int) (1.5f * textWidth));
            } else {
                width = (int) (width + (1.5f * textWidth + likeGap));
            }
        }

        if (MeasureSpec.EXACTLY != heightSpecMode) {//非精确尺寸
            if (ORIENTATION_VERTICAL == orientation) {
                height = (int) (height + (1.5f * textHeight + likeGap));
            } else {
                height = (int) Math.max(height, (1.5f * textHeight));
            }
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (ORIENTATION_VERTICAL == orientation) {
            float tipsHeight = getTextHeight(getPaint());
            float likeHeight = null == currentStr ? 0 : textHeight;
            int viewH = getHeight();

            // likeHeight is 0 only when currentStr is null; textY and textX then keep their old
            // values.
            if (0.f >= likeHeight) {
                translateOffset = 0;//没有赞数对象时，居中显示提示文案
            } else if (tipsHeight + likeHeight + likeGap <= viewH) {//空间足够，使Like显示在上方
                // Centres glyph, gap and text as one block. For viewH 80, text 19, glyph 24 and
                // gap 4: textY = (80 − 47)/2 = 16.5 and translateOffset = (int)(16.5 + 28) = 44.
                textY = (viewH - tipsHeight - likeHeight - likeGap) / 2;
                translateOffset = (int) (textY + likeHeight + likeGap);
            } else {//空间不够，不显示提示文案
                textY = 0;
                translateOffset = (int) (likeHeight + likeGap);
            }

            // Integer division, and likePaint is centre-aligned, so this x is the glyph's centre.
            textX = getWidth() / 2;
        } else {
            float tipsWidth = null == getText() ? 0 : getPaint().measureText(getText().toString());
            float likeWidth = null == currentStr ? 0 : textWidth;
            int viewWidth = getWidth();

            if (0.f >= likeWidth) {//没有赞数对象
                translateOffset = 0;//没有赞数对象时，居中显示提示文案
            } else if (tipsWidth + likeWidth + likeGap <= viewWidth) {//空间足够，使Like显示在左方
                // Left edge of the centred block. For width 134, text 60, glyph 20 and gap 4:
                // textX = 25, translateOffset = 49, and then textX = 35, the glyph's centre
                // because of CENTER alignment.
                textX = (viewWidth - tipsWidth - likeWidth - likeGap) / 2;

                translateOffset = (int) (textX + likeWidth + likeGap);
                textX += (likeWidth / 2);
            } else {//空间不够，不显示提示文案
                textX = likeWidth / 2;

                translateOffset = (int) (likeWidth + likeGap);
            }

            textY = (getHeight() - textHeight) / 2;
            // Vertically centres the view's own text line, plus the configured offset.
            textBaseY = (getHeight() - getTextHeight(getPaint())) / 2 + likeVerticalOffset;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();

        if (ORIENTATION_VERTICAL == orientation) {
            canvas.translate(0, translateOffset);
        } else {
            canvas.translate(translateOffset, textBaseY);
        }

        // The view's own text draws in translated coordinates; restore returns the glyph to view
        // coordinates.
        super.onDraw(canvas);

        canvas.restore();

        if (null == currentStr) {
            return;//如果都没有赞数对象，就没下面的动画
        }
        boolean doInvalidate = false;

        if (null != quartScroller && quartScroller.computeScrollOffset()) {
            updateScrollAnimation();
            canvas.drawText(scrollStr, textX, textY + (textHeight - getTextHeight(scrollPaint)) / 2 - getTextTop(scrollPaint), scrollPaint);

            // The back animation starts once the quart animation passes 300 ms. It is restarted on
            // every later frame of the quart animation. Until then only the outgoing glyph is
            // drawn, because setChecked left backScroller finished.
            if (300 < quartScroller.timePassed() && null != backScroller) {//300ms后开始后续动画
                backScroller.abortAnimation();
                // Scrolls x from 500 to 1000 over 500 ms, so the new glyph grows from 0.5× to 1.0×
                // size.
                backScroller.startScroll(500, 0, 1000 - 500, 0, 500);
            }
            doInvalidate = true;
        }

        if (null != backScroller && backScroller.computeScrollOffset()) {
            updateBackAnimation();
            canvas.drawText(currentStr, textX, textY + (textHeight - getTextHeight(likePaint)) / 2 - getTextTop(likePaint), likePaint);

            doInvalidate = true;
        }

        if (doInvalidate) {
            // Requests the next frame while either scroller is still running.
            invalidate();
        } else {
            // At rest, the glyph is drawn at full size and full opacity.
            likePaint.setTextSize(baseTextSize);
            likePaint.setAlpha(0xff);
            canvas.drawText(currentStr, textX, textY + (textHeight - getTextHeight(likePaint)) / 2 - getTextTop(likePaint), likePaint);
        }
    }

    private void updateScrollAnimation() {
        int curY = quartScroller.getCurrX();
        // Example: x = 1250 gives size 1.25 × baseTextSize and alpha (250 × 255)/500 = 127. At x =
        // 1500 alpha reaches 0.
        float textSize = baseTextSize * curY / 1000.0f;//1000,1500
        scrollPaint.setTextSize(textSize);
        scrollPaint.setAlpha((1500 - curY) * (0xff) / (500));
    }

    private void updateBackAnimation() {
        int curY = backScroller.getCurrX();//500,1000
        float textSize = baseTextSize * curY / 1000.0f;
        likePaint.setTextSize(textSize);
        // Alpha is (x − 500) × 255 / 500: 0 at x = 500, 127 at 750, 255 at 1000. The clamp caps
        // values once x passes 1000.
        int alpha = (curY - 1000 + 500) * (0xff) / (500);
        likePaint.setAlpha(alpha <= 0xff ? alpha : 0xff);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Makes TextView include its text in the super state stored below.
        setFreezesText(true);
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER_STATE", super.onSaveInstanceState());
        bundle.putBoolean("IS_CHECKED", isChecked());
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The checked state is restored through setChecked before the super state, so the
            // glyph and colour update with no animation.
            setChecked(bundle.getBoolean("IS_CHECKED"));
            super.onRestoreInstanceState(bundle.getParcelable("SUPER_STATE"));
        }
    }

    public int getLikeGap() {
        return likeGap;
    }

    /**
     * @param gap 赞数和点赞文字的距离
     */
    public void setLikeGap(int gap) {
        // Stores the gap only; it is used at the next measure and layout.
        this.likeGap = gap;
    }

    @Override
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        // likePaint keeps likeColor while checked, so a new text colour shows on the glyph only in
        // the unchecked state.
        likePaint.setColor(checked ? likeColor : this.textColor);
        super.setTextColor(textColor);
    }

    private float getTextHeight(TextPaint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Full line height from top to bottom, rounded up. For example, top −20.1 and bottom 5.2
        // give 25.3, then 26.
        return (float) Math.ceil(fontMetrics.bottom - fontMetrics.top);
    }

    private float getTextTop(TextPaint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Negative distance from baseline to line top; onDraw subtracts it to turn a top y into a
        // baseline y.
        return fontMetrics.top;
    }

    /**
     * 设置点赞时的颜色
     */
    public void setLikeColor(int likeColor) {
        this.likeColor = likeColor;
        // Only the checked state shows the new colour right away.
        likePaint.setColor(checked ? this.likeColor : textColor);
        invalidate();
    }
}
