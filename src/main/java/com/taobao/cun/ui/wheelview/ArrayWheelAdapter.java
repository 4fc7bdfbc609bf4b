package com.taobao.cun.ui.wheelview;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Array wheel adapter.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter{
    
    private ArrayList<T> items;
    /**
     * Returned as given and never checked against the item texts.
     */
    private int maxLength;

    public ArrayWheelAdapter(ArrayList<T> items,int maxLength) {
        this.items = items;
        this.maxLength = maxLength;
    }

    /**
     * The items of an array, with no length limit (-1). The context is not needed to show text.
     */
    public ArrayWheelAdapter(Context context, T[] items) {
        this(new ArrayList<T>(Arrays.asList(items)), -1);
    }

    @Override
    public String getItem(int index) {
        // An out-of-range index returns null instead of throwing.
        if (index >= 0 && index < items.size()) {
            return items.get(index).toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }
    
    @Override
    public int getMaxLength() {
        return maxLength;
    }
}
