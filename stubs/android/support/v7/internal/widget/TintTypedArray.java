/*
 * Stand-in for the old support library's android.support.v7.internal.widget.TintTypedArray, which
 * support library 28.0.0 holds as android.support.v7.widget.TintTypedArray: each call hands on to
 * that class.
 */
package android.support.v7.internal.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Passes each call to the newer-package TintTypedArray; unlike the support library class, it reads
 * only ints, floats and booleans.
 */
public class TintTypedArray {
    private final android.support.v7.widget.TintTypedArray array;

    private TintTypedArray(android.support.v7.widget.TintTypedArray array) {
        this.array = array;
    }

    public static TintTypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs,
            int defStyleAttr, int defStyleRes) {
        return new TintTypedArray(android.support.v7.widget.TintTypedArray.obtainStyledAttributes(
                context, set, attrs, defStyleAttr, defStyleRes));
    }

    public int getInt(int index, int defValue) {
        return array.getInt(index, defValue);
    }

    public float getFloat(int index, float defValue) {
        return array.getFloat(index, defValue);
    }

    public boolean getBoolean(int index, boolean defValue) {
        return array.getBoolean(index, defValue);
    }

    public void recycle() {
        array.recycle();
    }
}
