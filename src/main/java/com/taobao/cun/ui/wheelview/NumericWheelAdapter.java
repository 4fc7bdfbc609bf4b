package com.taobao.cun.ui.wheelview;

import android.content.Context;

/**
 * The whole numbers from a minimum to a maximum, both included, shown through an optional
 * format ("%02d" shows 5 as "05").
 */
public class NumericWheelAdapter implements WheelAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;

    /**
     * The context is not needed to show text.
     */
    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        int value = minValue + index;
        return format != null ? String.format(format, value) : Integer.toString(value);
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public int getMaxLength() {
        if (getItemsCount() <= 0) {
            return 0;
        }
        return Math.max(getItem(0).length(), getItem(getItemsCount() - 1).length());
    }
}
