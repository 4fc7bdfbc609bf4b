/*
 * Modes for a date picker: date only, or date with time.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.misc;

public enum DatePickerMode {
    /**
     * 年月日
     */
    DATE, 
    
    DATE_AND_TIME;

}
