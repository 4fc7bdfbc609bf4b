/*
 * Event with fixed id 20402 reporting a changed SKU selection; getParam returns the SkuChoiceVO
 * passed to the constructor.
 */
package com.taobao.android.detail.sdk.event.sku;

import com.taobao.android.trade.event.Event;
import com.taobao.tao.newsku.NewSkuModel;

public class SkuChoiceChangedEvent implements Event {

    public NewSkuModel.SkuChoiceVO skuChoice;

    public SkuChoiceChangedEvent(NewSkuModel.SkuChoiceVO skuChoiceVO){
        this.skuChoice = skuChoiceVO;
    }

    @Override
    public int getEventId() {
        return 20402;
    }

    @Override
    public Object getParam() {
        return skuChoice;
    }
}
