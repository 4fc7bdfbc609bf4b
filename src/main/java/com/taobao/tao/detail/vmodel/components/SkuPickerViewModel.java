/*
 * Gathers the SKU picker's prompt text, delivery area and button flags from the bundle's feature,
 * item, shipping and vertical nodes. It is valid only when the prompt is non-empty, and the
 * selected info starts empty.
 */
package com.taobao.tao.detail.vmodel.components;

import android.graphics.Color;
import android.text.TextUtils;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.vmodel.base.MainViewModel;

public class SkuPickerViewModel extends MainViewModel {
    public boolean showSku;// 是否展示sku
    public String prompt;// 颜色尺码
    public String selectedInfo;// 已选信息
    public String areaInfo;// 送至
    public boolean cartOnly; // 只要加购
    public boolean buyOnly;  // 只要buy now
    public boolean confirmCart;//只要加购—确认
    public boolean confirmBuy; // 只要buy now--确认

    public int addCartBg;
    public int addCartBgPressed;
    public int buyNowBg;
    public int buyNowBgPressed;

    public SkuPickerViewModel(ComponentVO componentVO, NodeBundle bundle) {
        super(componentVO, bundle);
        // A missing feature node turns off both showSku and confirmBuy rather than failing.
        showSku = bundle.featureNode != null && bundle.featureNode.showSku;
        prompt = bundle.itemNode.skuText;
        selectedInfo = "";
        areaInfo = bundle.shippingNode.to;
        // For example, a supermarket item without a presale node sets cartOnly, while the same
        // item with a presale node keeps it false.
        cartOnly = bundle.verticalNode != null && bundle.verticalNode.superMarketNode != null && bundle.verticalNode.presaleNode == null; //预售商品需要同时展现加购车和立即购买。
        confirmBuy = bundle.featureNode != null && bundle.featureNode.secKill;
        // Only presale statuses 2 and 3 set the buy button colors; in every other case both values
        // stay 0.
        if ((bundle.verticalNode != null && bundle.verticalNode.presaleNode != null)
                && (2 == bundle.verticalNode.presaleNode.status || 3 == bundle.verticalNode.presaleNode.status)) {
            buyNowBg = Color.parseColor("#7555f4");
            buyNowBgPressed = Color.parseColor("#7555f4");
        }
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(prompt);
    }

    @Override
    public int getViewModelType() {
        return 30012;
    }
}
