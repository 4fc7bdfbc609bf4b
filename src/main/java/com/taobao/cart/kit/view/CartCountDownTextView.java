/*
 * A TextView that ignores its own layout requests once it has been given a positive width and
 * height. After that point, text changes repaint the view without requesting a layout pass, even
 * when the new text would need a different size.
 */
package com.taobao.cart.kit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 尺寸确定后不再请求重新布局的TextView
 */
public class CartCountDownTextView extends TextView {
    private boolean sizeReady;

    public CartCountDownTextView(Context context) {
        super(context);
    }

    public CartCountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CartCountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void requestLayout() {
        if (!sizeReady) {
            super.requestLayout();
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The flag is set only once and never cleared, so the view stays locked even after it is
        // later resized.
        if ((!sizeReady) && (width > 0) && (height > 0)) {
            sizeReady = true;
        }
    }
}
