/*
 * A custom view that fills a circle in a color given as a string, and serves as one page dot in
 * GalleryPopView. Every constructor calls init, so paint exists before setColor or onDraw runs.
 */
package com.taobao.cun.bundle.community.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DotView extends View {

	public DotView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		init();
	}
	
	public DotView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init();
	}
	
	public DotView(Context context) {
		super(context);

		init();
	}
    
	private Paint paint;
	public String color;
	
	public void setColor(String color){
		this.color = color;
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse;
		// invalidate makes the view redraw with the new color.
		paint.setColor(Color.parseColor(color));
		invalidate();
	}
	
    public void init(){
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
    }

	@Override
    protected void onDraw(Canvas canvas) {
        int height = canvas.getHeight();
        int width = canvas.getWidth();
        // Uses the larger side of the canvas. An 8x8 canvas draws radius 4 centered at (4,4),
        // while a 10x6 canvas uses 10 and draws radius 5 centered at (5,5).
        int twidth = height > width ? height : width;
		canvas.drawCircle(twidth/2, twidth/2, twidth/2, paint);
    }
	
}
