/*
 * Carries the rated item in an AuctionInfo created with the component, so auction starts non-null,
 * and the constructor tags the component AUCTION.
 */
package com.taobao.tao.rate.data.component.biz;

import com.taobao.tao.rate.data.component.AuctionInfo;
import com.taobao.tao.rate.data.component.ComponentType;
import com.taobao.tao.rate.data.component.RateComponent;

/**
 * The rated item (id, title, picture, price).
 */
public class AuctionComponent extends RateComponent {

    public AuctionInfo auction = new AuctionInfo();

    public AuctionComponent() {
        type = ComponentType.AUCTION;
    }
}
