package com.taobao.tao.recommend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.taobao.tao.recommend.controller.CustomBtnConfig;

/**
 * The extra button on a recommended item (favourite, add to cart): shows the config's image, or
 * its second image once changeState(true) is called.
 */
public class CustomButton extends ImageView {

    private CustomBtnConfig config;

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setConfig(CustomBtnConfig config) {
        this.config = config;
        setContentDescription(config.getContentDescription());
        changeState(false);
    }

    public void changeState(boolean state2) {
        if (config == null) {
            return;
        }
        int resId = state2 && config.getImgState2Res() > 0 ? config.getImgState2Res() : config.getImgResId();
        if (resId > 0) {
            setImageResource(resId);
        }
    }
}
