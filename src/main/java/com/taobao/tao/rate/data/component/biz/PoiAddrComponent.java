package com.taobao.tao.rate.data.component.biz;

import com.taobao.android.trade.component.data.Component;
import com.taobao.tao.rate.data.component.ComponentType;
import com.taobao.tao.rate.data.component.RateComponent;

/**
 * The shop address (LBS) of a sub-order, read from an AddressComponent's fields.
 */
public class PoiAddrComponent extends RateComponent {

    public Long itemId;
    public String relatedOrderId;
    public Long shopId;
    public String shopName;
    public String shopAddress;
    public Component sdkComponent;

    public PoiAddrComponent() {
        type = ComponentType.POI_ADDR;
    }
}
