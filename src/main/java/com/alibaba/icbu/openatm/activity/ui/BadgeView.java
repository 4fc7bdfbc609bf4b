package com.alibaba.icbu.openatm.activity.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The chat lists' unread badge: the app's count badge, set from a number.
 */
public class BadgeView extends com.taobao.cun.ui.BadgeView {

    public BadgeView(Context context) {
        super(context);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the count; more than 99 shows as "99+". */
    public void setNumber(int number) {
        setText(number > 99 ? "99+" : String.valueOf(number));
    }
}
