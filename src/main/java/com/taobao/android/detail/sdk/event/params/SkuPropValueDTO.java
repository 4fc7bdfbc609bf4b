/*
 * One SKU property value: its text and whether it is selected.
 */
package com.taobao.android.detail.sdk.event.params;

public class SkuPropValueDTO {

    public boolean selected;

    public String value;

}
