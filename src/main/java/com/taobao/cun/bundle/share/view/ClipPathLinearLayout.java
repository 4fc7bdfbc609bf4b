/*
 * A LinearLayout whose children are drawn inside a rounded rectangle. Each dispatchDraw clips the
 * canvas to a rounded path the size of the view before the children draw.
 */
package com.taobao.cun.bundle.share.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.Logger;

public class ClipPathLinearLayout extends LinearLayout {
    /**
     * The constructors taking attributes switch to a software layer; the context-only one calls super directly.
     */
    public ClipPathLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //4.3及以下硬件加速不支持clipPath，改用软件绘制
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    public ClipPathLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This constructor skips the software-layer switch, so on old API levels the clip may not
     * apply in hardware drawing.
     */
    public ClipPathLinearLayout(Context context) {
        super(context);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        try {
        	
        	// The path is rebuilt on every draw, so it follows the current width and height after
        	// resizes.
        	RectF rectf = new RectF(0, 0, getWidth(), getHeight());
        	Path path = new Path();
        	path.addRoundRect(rectf, UIHelper.toPixels(6, getResources()) , UIHelper.toPixels(6, getResources()), Path.Direction.CW);
        	canvas.clipPath(path);
        	
        } catch (Exception e) {
        	// If clipping throws, the children are still drawn below, just without rounded
        	// corners.
        	Logger.e("ClipPath", "No Support Drawing !");
        }
        super.dispatchDraw(canvas);
    }
}
