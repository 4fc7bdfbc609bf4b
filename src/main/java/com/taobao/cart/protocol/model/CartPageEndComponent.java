package com.taobao.cart.protocol.model;

import com.taobao.wireless.trade.mcart.sdk.co.Component;

/**
 * 列表尾部分界线组件，用于确认展示到底部
 */
public class CartPageEndComponent extends Component {
}
