/*
 * Builds the standard thin separator: a single 1-pixel light-gray line with side insets taken from
 * a padding dimension.
 */
package com.taobao.android.purchase.kit.model;

import android.content.Context;
import android.graphics.Color;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.kit.R;

import java.util.ArrayList;
import com.taobao.tao.purchase.model.LineModel;

/**
 * <p>此类功能：标准的灰色线
 */
public class NormalGrayLineComponent extends LineComponent {

    public NormalGrayLineComponent(Context context) {
        super(context);
    }

    @Override
    public void initLines(Context context) {
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        lineModels = new ArrayList<>();
        // Both inset values come from the same dimension resource, so the left and right gaps are
        // always equal.
        int left = context.getResources().getDimensionPixelSize(R.dimen.Purchase_Padding_3);
        int right = context.getResources().getDimensionPixelSize(R.dimen.Purchase_Padding_3);
        int color = Color.rgb(221, 221, 221);
        lineModels.add(new LineModel(1, left, right, color));
    }
}
