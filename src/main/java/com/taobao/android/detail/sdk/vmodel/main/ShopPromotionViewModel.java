/*
 * Reads the price node's shop promotions and its points and pointTimes strings, and uses the first
 * promotion's title as the bar text. The bar is valid with any promotion, or with a points value
 * that is neither blank nor zero.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

import java.util.ArrayList;

/**
 * 店铺优惠条：the price node's shop promotions; the bar's text is the first promotion's title. The
 * points and their multiplier come from the price node (points, pointTimes).
 */
public class ShopPromotionViewModel extends MainViewModel {
    public ArrayList<PriceNode.ShopPromotion> promotions = new ArrayList<>();
    public String promotionDesc;
    public String points;
    public String pointTimes;

    public ShopPromotionViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        if (nodeBundle != null && nodeBundle.price != null) {
            promotions = nodeBundle.price.shopPromotions;
            // Assumes the price node's data object is present whenever the node itself is.
            points = nodeBundle.price.data.getString("points");
            pointTimes = nodeBundle.price.data.getString("pointTimes");
        }
        // promotionDesc stays null when there are no promotions.
        if (!promotions.isEmpty()) {
            promotionDesc = promotions.get(0).title;
        }
    }

    @Override
    public int getViewModelType() {
        return 30011;
    }

    @Override
    public boolean isValid() {
        // Points are trimmed before the checks: " 0 " or "  " with no promotions is invalid, while
        // "200" is valid. pointTimes plays no part here.
        return !promotions.isEmpty() || (points != null && points.trim().length() > 0 && !"0".equals(points.trim()));
    }
}
