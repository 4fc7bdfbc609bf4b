// Stand-in for the cart module's copy of the UI kit's URL image view: the UI kit's view itself.
package com.taobao.android.trade.cart.uikit.extend.feature.view;

import android.content.Context;
import android.util.AttributeSet;

public class TUrlImageView extends com.taobao.uikit.extend.feature.view.TUrlImageView {

    public TUrlImageView(Context context) {
        super(context);
    }

    public TUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TUrlImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
