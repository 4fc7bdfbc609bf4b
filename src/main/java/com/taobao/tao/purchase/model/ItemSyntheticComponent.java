/*
 * Bundles an item's info, pay and base components into one component of type SYNTHETIC with topic
 * "synthetic", so they travel as a single unit; its render data is taken entirely from the info
 * component.
 */
package com.taobao.tao.purchase.model;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemInfoComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public class ItemSyntheticComponent extends Component {

  public ItemInfoComponent itemInfoComponent;
  public ItemPayComponent itemPayComponent;
  public ItemComponent itemComponent;

  public ItemSyntheticComponent() {
    this.type = ComponentType.SYNTHETIC;
  }

  @Override
  public String getTopic() {
    return "synthetic";
  }

  /**
   * Render 取自商品信息组件
   */
  @Override
  public JSONObject getRender() {
    // itemInfoComponent must be assigned before this is called.
    return itemInfoComponent.getRender();
  }

}
