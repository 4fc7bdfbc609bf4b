/*
 * Clips everything its children draw to a circle centered on the canvas, but only while isEnable
 * is true. The flag comes from an XML attribute that defaults to false, or from setEnable. The
 * other two constructors leave it false.
 */
package com.alibaba.security.biometrics.face.auth.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alibaba.security.biometrics.facelivenesssdk.R;
import com.alibaba.security.biometrics.util.LogUtil;

/**
 * 圆形遮罩显示FrameLayout
 */
public class CircleMaskFrameLayout extends FrameLayout {

	private final String brand = "Meizu";
	private float centerX = -1;
	private float centerY = -1;
	WidgetListener widgetListener;
	boolean isEnable;

	public CircleMaskFrameLayout(Context context) {
		super(context);
	}

	public CircleMaskFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.circleFrameLayout);
		isEnable = a.getBoolean(R.styleable.circleFrameLayout_facelivnesssdk_enabled,
				false);
		a.recycle();
	}

	public CircleMaskFrameLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
	    if(isEnable){
		    // The center is computed once, on the first enabled draw, and then kept, so later size
		    // changes do not move it.
		    if (centerX < 0) {
                centerX = canvas.getWidth() * 1.0f / 2;
                centerY = canvas.getHeight() * 1.0f / 2;
            }
            Path path = new Path();
            // The radius equals centerX, half the canvas width. A 300 x 400 canvas gives center
            // (150, 200) and radius 150, so the circle spans the full width.
            path.addCircle(centerX, centerY, centerX, Path.Direction.CCW);
	        
            // Adds anti-aliasing and bitmap filtering to the paints used on this canvas.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            // Clipping with Region.Op.REPLACE is not supported on every canvas. The exception is
            // logged and the children are then drawn without the mask.
            try {
                if (!canvas.clipPath(path, Region.Op.REPLACE)) {
                    if (widgetListener != null) {
                        if (brand.equalsIgnoreCase(Build.BRAND)) {
                        }
                    }
                }
            } catch (UnsupportedOperationException e) {
                LogUtil.error(e.toString());
            }
        }
		super.dispatchDraw(canvas);
	}

	public void setEnable(boolean isEnable) {
		this.isEnable = isEnable;
		// postInvalidate can be called from any thread and redraws with the new mask setting.
		postInvalidate();
	}

	public void setWidgetListener(WidgetListener widgetListener) {
		this.widgetListener = widgetListener;
	}
}
