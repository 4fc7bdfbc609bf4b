package com.taobao.tao.sku.view.component.helper;

import android.graphics.Paint;

import com.taobao.android.detail.protocol.utils.CommonUtils;

/**
 * Sizes option boxes from label width, measured with a shared paint at 12dp.
 */
public class TextSizeHelper {

    private static Paint paint = new Paint();
    private static int unitHeight, unitSpace, unitWidth;

    static {
        paint.setTextSize(CommonUtils.dp2px(12));
        unitHeight = CommonUtils.dp2px(36);
        unitSpace = CommonUtils.dp2px(4);
        unitWidth = CommonUtils.dp2px(48);
    }

    /**
     * Labels narrower than 44dp (48dp minus 4dp) keep the default 48x36dp box. Wider ones get a
     * width of 48*2+4 = 100dp, or 48*3+4 = 148dp from 96dp up, and height and lines stay the same.
     */
    public static Size getOuterBoxSize(String txt) {
        Size size = new Size();
        int txtLen = getSize(txt);
        if (txtLen >= unitWidth - unitSpace) {
            if (txtLen < unitWidth * 2) {
                size.width = unitWidth * 2 + unitSpace;
            } else {
                size.width = unitWidth * 3 + unitSpace;
            }
        }
        return size;
    }


    public static class Size {
        public int width = unitWidth;
        public int height = unitHeight;
        public int lines = 1;
    }

    public static int getSize(String c) {
        return (int)paint.measureText(c);
    }
}
