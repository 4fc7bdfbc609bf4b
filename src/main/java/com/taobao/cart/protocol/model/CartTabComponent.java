/*
 * Tab-level component filled by parseComponents from a flat component list; it keeps the all-items
 * component and the banner component for later reads.
 */
package com.taobao.cart.protocol.model;

import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mcart.sdk.co.biz.AllItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BannerComponent;

import java.util.List;

/**
 * 购物车Tab组件，包含全部商品组件与Banner组件
 */
public class CartTabComponent extends Component {


    private AllItemComponent allItemComponent;
    private BannerComponent bannerComponent;
    public CartTabComponent() {

    }

    public AllItemComponent getAllItemComponent() {
        return allItemComponent;
    }

    public void setAllItemComponent(AllItemComponent allItemComponent) {
        this.allItemComponent = allItemComponent;
    }

    public void parseComponents(List<Component> components) {
        // Each component is routed by its tag and cast to the matching type, so a tag that does
        // not match the object's class throws ClassCastException. Components with other tags are
        // ignored, and a later match of the same tag overwrites an earlier one: two banners leave
        // the second.
        for (Component component : components) {
            switch (ComponentTag.fromString(component.getTag())) {
                case ALL_ITEM:
                    setAllItemComponent((AllItemComponent) component);
                    break;
                case BANNER:
                    setBannerComponent((BannerComponent) component);
                default:
                    break;
            }
        }
    }

    public BannerComponent getBannerComponent() {
        return bannerComponent;
    }

    public void setBannerComponent(BannerComponent bannerComponent) {
        this.bannerComponent = bannerComponent;
    }
}
