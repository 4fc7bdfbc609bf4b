package com.taobao.cun.ui.wheelview;

import java.util.ArrayList;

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
