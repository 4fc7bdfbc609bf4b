/*
 * Copies the seller node's shop id, seller id, icons, name, type and credit level into flat fields
 * for the shop header. With no bundle or seller node, the strings stay null and the numbers stay
 * 0. There is no isValid override, so the header is always valid.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.SellerNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 店铺头：店铺头像、店名、店铺类型标、金牌卖家标、信用等级。
 */
public class ShopHeaderViewModel extends MainViewModel {
    public String shopId;
    public String sellerId;
    public String avatarUrl;
    public String title;
    /** 2 is a brand mall shop */
    public int type;
    public String logoUrl;
    public String goldUrl;
    public String internationalIconUrl;
    public int rank;

    public ShopHeaderViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        SellerNode seller = nodeBundle == null ? null : nodeBundle.seller;
        if (seller != null) {
            shopId = seller.shopId;
            sellerId = seller.sellerId;
            // Field names differ from the node's: shopIcon feeds avatarUrl, shopName feeds title,
            // shopTypeIcon feeds logoUrl, goldSellerIcon feeds goldUrl and creditLevel feeds rank.
            avatarUrl = seller.shopIcon;
            title = seller.shopName;
            type = seller.sellerType;
            logoUrl = seller.shopTypeIcon;
            goldUrl = seller.goldSellerIcon;
            internationalIconUrl = seller.internationalIcon;
            rank = seller.creditLevel;
        }
    }

    @Override
    public int getViewModelType() {
        return 30017;
    }
}
