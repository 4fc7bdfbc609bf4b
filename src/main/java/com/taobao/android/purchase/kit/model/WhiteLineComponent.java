/*
 * Builds a white spacer 3 dp high, placed between two adjacent item components; at density 2.0
 * that is 6 pixels, and a null context gives 0.
 */
package com.taobao.android.purchase.kit.model;

import android.content.Context;
import android.graphics.Color;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.kit.utils.PurchaseUtils;

import java.util.ArrayList;
import com.taobao.tao.purchase.model.LineModel;

public class WhiteLineComponent extends LineComponent {

    public WhiteLineComponent(Context context) {
        super(context);
    }

    @Override
    public void initLines(Context context) {
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        lineModels = new ArrayList<>();
        lineModels.add(new LineModel(PurchaseUtils.dpToPx(context, 3), Color.WHITE));
    }
}
