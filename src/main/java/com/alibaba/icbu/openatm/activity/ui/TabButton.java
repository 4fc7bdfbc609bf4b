/*
 * A RadioButton with no added behavior; the shorter constructors chain to the three-argument one
 * with null attrs and a defStyle of -1.
 */
package com.alibaba.icbu.openatm.activity.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class TabButton extends RadioButton {

    public TabButton(Context context) {
        this(context, null);
    }

    public TabButton(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TabButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
