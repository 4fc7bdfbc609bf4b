/*
 * Contract for cart network calls: set a business type and cart source, then send an operation
 * chosen by an integer code, or add one item by id, sku and quantity.
 */
package com.taobao.android.cart.core.business;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

import java.util.List;
import java.util.Map;

public interface CartRequestOperate {

	public void reset();

	public void setBizType(int bizType);
	public void setCartFrom(String cartFrom);

	public void sendRequest(final int opCode, final IRemoteBaseListener listener, final Map<String, Object> params, final List<Component> components);

	public void addToBag(final String itemId, final String skuId, final long quantity, final String extParams, final IRemoteBaseListener listener);
}
