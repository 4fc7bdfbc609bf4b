// Stand-in for the number picker widget library's NumberPickerView, on Android's NumberPicker:
// values min..max, shown through a window (min/max show index) of the displayed texts when set.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Arrays;

public class NumberPickerView extends NumberPicker {

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private String[] displayedValues;
    private int minShowIndex = -1;
    private int maxShowIndex = -1;
    private int normalTextColor;
    private int hintTextColor;
    private int dividerColor;
    private OnValueChangeListener listener;

    public NumberPickerView(Context context) {
        super(context);
        init();
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        super.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (listener != null) {
                    listener.onValueChange(NumberPickerView.this, oldVal, newVal);
                }
            }
        });
    }

    public void setOnValueChangedListener(OnValueChangeListener l) {
        listener = l;
    }

    @Override
    public void setDisplayedValues(String[] values) {
        displayedValues = values;
        minShowIndex = -1;
        maxShowIndex = -1;
        apply();
    }

    /** Shows displayed texts from minIndex to maxIndex for the values min..max. */
    public void setMinAndMaxShowIndex(int minIndex, int maxIndex) {
        minShowIndex = minIndex;
        maxShowIndex = maxIndex;
        apply();
    }

    @Override
    public void setMinValue(int minValue) {
        super.setDisplayedValues(null);
        super.setMinValue(minValue);
        apply();
    }

    @Override
    public void setMaxValue(int maxValue) {
        super.setDisplayedValues(null);
        super.setMaxValue(maxValue);
        apply();
    }

    private void apply() {
        super.setDisplayedValues(null);
        if (displayedValues == null) {
            return;
        }
        int from = minShowIndex >= 0 ? minShowIndex : 0;
        int to = maxShowIndex >= 0 ? Math.min(maxShowIndex + 1, displayedValues.length) : displayedValues.length;
        int count = getMaxValue() - getMinValue() + 1;
        if (from < to && to - from == count) {
            super.setDisplayedValues(Arrays.copyOfRange(displayedValues, from, to));
        }
    }

    /** Moves from one value to another and tells the listener, as a scroll would. */
    public void smoothScrollToValue(int fromValue, int toValue, boolean needRespond) {
        int old = getValue();
        setValue(toValue);
        if (needRespond && listener != null && old != toValue) {
            listener.onValueChange(this, old, toValue);
        }
    }

    public void setSelectedTextColor(int color) {
        if (Build.VERSION.SDK_INT >= 29) {
            setTextColor(color);
        }
    }

    /** Android's picker draws unselected values in its own colour; the colour is kept only. */
    public void setNormalTextColor(int color) {
        normalTextColor = color;
    }

    public void setHintTextColor(int color) {
        hintTextColor = color;
    }

    /** Android's picker draws its own divider; the colour is kept only. */
    public void setDividerColor(int color) {
        dividerColor = color;
    }
}
