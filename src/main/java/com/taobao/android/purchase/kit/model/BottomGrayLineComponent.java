/*
 * Builds the closing separator placed after the last shown component: the same two 1-pixel gray
 * lines that open the bold separator, with no thick band below them.
 */
package com.taobao.android.purchase.kit.model;

import android.content.Context;
import android.graphics.Color;

import com.pnf.dex2jar2;

import java.util.ArrayList;
import com.taobao.tao.purchase.model.LineModel;

public class BottomGrayLineComponent extends LineComponent {

    public BottomGrayLineComponent(Context context) {
        super(context);
    }

    @Override
    public void initLines(Context context) {
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        lineModels = new ArrayList<>();
        lineModels.add(new LineModel(1, Color.rgb(217, 217, 217)));
        lineModels.add(new LineModel(1, Color.rgb(231, 231, 231)));
    }
}
