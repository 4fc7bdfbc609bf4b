/*
 * Builds a thick gray separator from three stacked lines: two 1-pixel lines in slightly different
 * grays, then a lighter gray band 10 dp high that sets one area apart from the next.
 */
package com.taobao.android.purchase.kit.model;

import android.content.Context;
import android.graphics.Color;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.kit.utils.PurchaseUtils;

import java.util.ArrayList;
import com.taobao.tao.purchase.model.LineModel;

/**
 * <p>此类功能：粗一点的灰线，间隔开一个区域
 */
public class BoldGrayLineComponent extends LineComponent {

    public BoldGrayLineComponent(Context context) {
        super(context);
    }

    @Override
    public void initLines(Context context) {
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        lineModels = new ArrayList<>();
        // The band height follows screen density, so at density 3.0 it is 30 pixels; a null
        // context gives 0.
        int dpToPx = PurchaseUtils.dpToPx(context,10);
        lineModels.add(new LineModel(1, Color.rgb(217, 217, 217)));
        lineModels.add(new LineModel(1, Color.rgb(231, 231, 231)));
        lineModels.add(new LineModel(dpToPx, Color.rgb(238, 238, 238)));
    }
}
