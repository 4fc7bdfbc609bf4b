/*
 * Dialog that, when created, pins its window to the top of the screen at full width and content
 * height.
 */
package com.taobao.android.detail.fragment.minidetail;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 在屏幕顶部显示的全宽弹出窗口
 */
public class MinidetailSlideinWindow extends Dialog {

    public MinidetailSlideinWindow(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow();
    }

    /**
     * Configure the window size and position.
     */
    private void configureWindow() {
        // Gravity TOP anchors the window at the top edge; setLayout then stretches it to full
        // width while the height follows the content.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP;
        window.setAttributes(lp);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
