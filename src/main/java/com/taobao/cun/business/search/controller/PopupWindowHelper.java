/*
 * Builds a full-screen, focusable PopupWindow whose root is a vertical LinearLayout. The caller's
 * content view sits on top, sized to the display width and the given height, with a transparent
 * ImageView below it. The popup gets a translucent gray background, and a tap on the image view
 * dismisses it, so the area under the content acts as a close target.
 */
package com.taobao.cun.business.search.controller;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;

import com.taobao.cun.business.search.R;

public class PopupWindowHelper {

    public static PopupWindow createPopupWindow(Context context, View contentView, int height) {
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        // Width comes from the default display so the content spans the screen; height is whatever
        // the caller passes, such as MATCH_PARENT.
        contentView.setLayoutParams(new LinearLayout.LayoutParams(wm.getDefaultDisplay().getWidth(), height));

        final ImageView ivBack = new ImageView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ivBack.setLayoutParams(params);
        ivBack.setBackgroundResource(R.color.transparent);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(params);

        linearLayout.addView(contentView);
        linearLayout.addView(ivBack);
        // The final true makes the popup focusable; popupWindow is declared final so the click
        // listener below can capture it.
        final PopupWindow popupWindow = new PopupWindow(linearLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // 0x80808080 is an ARGB value with alpha 0x80, so the screen behind shows through at about
        // half opacity.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x80808080));
        // Tapping the area below the content closes the popup
        ivBack.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        return popupWindow;
    }
}
