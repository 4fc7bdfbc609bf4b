/*
 * Coupon view model that copies the coupon URL and the item, shop and seller ids from itemNode and
 * sellerNode. The featureNode.hasCoupon flag decides whether it shows.
 */
package com.taobao.tao.detail.vmodel.components;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.vmodel.base.MainViewModel;

public class FetchCouponViewModel extends MainViewModel {
    public String url;
    public String itemId;
    public String shopId;
    public String sellerId;

    public String title = "点击领取优惠劵";

    /**
     * model.sellerNode and model.itemNode must be non-null, and so must featureNode for isValid.
     */
    public FetchCouponViewModel(ComponentVO component, NodeBundle model) {
        super(component, model);
        this.sellerId = model.sellerNode.userId;
        url = model.itemNode.couponUrl;
        itemId = model.itemNode.itemId;
        shopId = model.sellerNode.shopId;
    }

    @Override
    public boolean isValid() {
        return nodeBundle.featureNode.hasCoupon;
    }

    @Override
    public int getViewModelType() {
        return 30021;
    }
}
