/*
 * Shop header row in the cart list that wraps a ShopComponent, with a checked flag that starts
 * false and changes only through its setter.
 */
package com.taobao.cart.protocol.model;

import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;

/**
 * 购物车店铺组件
 */
public class CartShopComponent extends Component {

    private boolean checked = false;        //伪选中，用于部分实体选中场景
    private ShopComponent shopComponent;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public ShopComponent getShopComponent() {
        return shopComponent;
    }

    public void setShopComponent(ShopComponent shopComponent) {
        this.shopComponent = shopComponent;
    }

}
