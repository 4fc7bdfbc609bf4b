/*
 * Image view that, from every constructor, adds a rounded-corner feature and applies the shared
 * image strategy from RateKit, so instances created in code and from XML render the same way.
 */
package com.taobao.tao.rate.kit.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.taobao.tao.rate.kit.engine.RateKit;
import com.taobao.uikit.extend.feature.view.TUrlImageView;
import com.taobao.uikit.feature.features.RoundFeature;

/**
 * 显示圆角图片的TUrlImageView。
 */
public class RoundUrlImageView extends TUrlImageView {
    public RoundUrlImageView(Context context) {
        super(context);
        makeRound();
    }

    public RoundUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        makeRound();
    }

    public RoundUrlImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        makeRound();
    }

    private void makeRound() {
        addFeature(new RoundFeature());
        setStrategyConfig(RateKit.getInstance().getImageStrategy());
    }
}
