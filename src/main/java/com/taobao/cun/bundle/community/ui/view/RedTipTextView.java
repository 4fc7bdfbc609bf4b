/*
 * A TextView that draws a red dot near its top-right corner, over its text, when its own visible
 * flag is set. That flag is separate from Android view visibility and is toggled through the
 * boolean setVisibility overload, which also triggers a redraw.
 */
package com.taobao.cun.bundle.community.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.cun.ui.UIHelper;

/**
 * 带有右上角有一个小红点的文本控件
 *
 */
public class RedTipTextView extends TextView {

	private boolean visible = false;

	private Paint dotPaint;

	private int dotRadius = 0;

    public RedTipTextView(Context context) {
        super(context);
        init(null);
    }

    public RedTipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RedTipTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

	public void init(AttributeSet attrs) {
		dotPaint = new Paint();
		dotPaint.setColor(Color.RED);
		dotPaint.setAntiAlias(true);
		dotPaint.setDither(true);
		dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		
		//直径为8dp
		dotRadius =  UIHelper.toPixels(8, getResources());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		super.onDraw(canvas);
		if (visible) {
			// The dot's center sits half of dotRadius in from the start of the right padding; e.g.
			// width 200, padding 20 and dotRadius 16 give x = 200 - (20 - 8) = 188, with a drawn
			// radius of 8.
			float x = getWidth() - (getPaddingRight() - dotRadius/2);
			
			canvas.drawCircle(x,dotRadius/2, dotRadius/2, dotPaint);
		}
	}

    /**
     * 设置是否有小红点
     */
	public void setVisibility(boolean visible) {
		this.visible = visible;
		invalidate();
	}

	public boolean isVisible() {
		return this.visible;
	}
}
