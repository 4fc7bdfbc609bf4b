/*
 * A LinearLayout that clips everything its children draw to a rounded rectangle the size of the
 * view. The clip path is rebuilt on every draw from the current width and height, so it follows
 * size changes without any stored state. The view's own background is drawn before dispatchDraw,
 * so the clip does not apply to it.
 */
package com.taobao.cun.bundle.community.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.pnf.dex2jar2;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.Logger;

/**
 * 将内容裁剪为6dp圆角矩形的LinearLayout
 */
public class FilletLinearLayout extends LinearLayout {

    public FilletLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // clipPath on a hardware-accelerated canvas is not supported on older platform versions,
        // so these versions render in software. The two-argument constructor delegates here for the same layer type.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    public FilletLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilletLinearLayout(Context context) {
        super(context);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        try {
            RectF rect = new RectF(0,0,getWidth(), getHeight());
            Path path = new Path();
            // The same converted value is used for the x and the y radius, so each corner is a
            // circular arc.
            path.addRoundRect(rect,UIHelper.toPixels(6, getResources()),UIHelper.toPixels(6, getResources()), Path.Direction.CW);
            canvas.clipPath(path);
        }catch(Exception e) {
            // If clipping throws, the failure is only logged, and the children are still drawn
            // below without the clip.
            Logger.e("ClipPath", "No Support Drawing !");
        }
        
    	// Children draw onto the canvas after the clip is set, which is what confines them to the
    	// rounded shape.
    	super.dispatchDraw(canvas);
    }
}
