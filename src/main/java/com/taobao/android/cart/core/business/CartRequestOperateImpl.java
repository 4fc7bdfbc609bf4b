/*
 * Turns cart operation codes into calls on the shared CartEngineForMtop instance. Each call passes
 * the context, the ttid from CartGetBaseInfo, the cartFrom field and the bizType field. Code 701
 * is a cart query driven by one reused CartParam, whose flags are rewritten from the request
 * params on each call. The other codes act on a component list. addToBag is a separate path that
 * adds one item without a list.
 */
package com.taobao.android.cart.core.business;

import android.content.Context;
import android.text.TextUtils;

import com.pnf.dex2jar2;
import com.taobao.android.cart.core.utils.CartUtils;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartQueryType;
import com.taobao.wireless.trade.mcart.sdk.co.service.CartParam;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngineForMtop;

import java.util.List;
import java.util.Map;

public class CartRequestOperateImpl implements CartRequestOperate {

	private int					bizType	= 0;
	private String				cartFrom;

	private final Context		context;
	private final CartGetBaseInfo baseInfo;
	/**
	 * Reused by every 701 query, so its enabled, cacheable, cartFrom and feature values carry over
	 * from one call to the next unless rewritten.
	 */
	private final CartParam		cartParam;
	/**
	 * Fixed to QUERYTYPE_ALL and used as the query type for codes 702, 703, 704, 706 and 710. Code
	 * 707 passes QUERYTYPE_ALL directly, and 701 takes its type from params.
	 */
	private final CartQueryType	queryType;

	public CartRequestOperateImpl(final Context context, final CartGetBaseInfo baseInfo) {
		this.cartFrom = CartFrom.TAOBAO_CLIENT.getValue();
		this.queryType = CartQueryType.QUERYTYPE_ALL;
		this.context = context;
		this.baseInfo = baseInfo;
		this.cartParam = new CartParam();
		this.cartParam.setCacheable(true);
		this.cartParam.setCartFrom(CartUtils.getCartFrom(context));
		// Enabled follows the isForceRefresh flag in sendRequest, and false here matches the value
		// restored after each query.
		this.cartParam.setEnabled(false);
	}

	@Override
	public void reset() {
	}

	@Override
	public void setBizType(final int bizType) {
		this.bizType = bizType;
	}

	@Override
	public void setCartFrom(final String cartFrom) {
		this.cartFrom = cartFrom;
	}

	@Override
	public void sendRequest(final int opCode, final IRemoteBaseListener listener, final Map<String, Object> params, final List<Component> components) {
		dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
		// Set from the context on every call. For code 701 it is then overwritten with the
		// cartFrom field, and the other codes pass cartFrom directly and never read cartParam.
		cartParam.setCartFrom(CartUtils.getCartFrom(context));
		// Code 701 requires a non-null params map that holds isForceRefresh and type entries,
		// because equals is called on both values.
		if(opCode == 701) {
			// Forced refresh is enabled only by the exact String "true". Other values such as
			// "TRUE" or Boolean.TRUE leave it disabled.
			if(params.get("isForceRefresh").equals("true")){
				cartParam.setEnabled(true);
			}else {
				cartParam.setEnabled(false);
			}
			// Caching is on only for the full-cart query type, and any other type turns it off for
			// this request.
			if (params.get("type").equals(CartQueryType.QUERYTYPE_ALL)) {
				cartParam.setCacheable(true);
			}else {
				cartParam.setCacheable(false);
			}
			cartParam.setCartFrom(cartFrom);
			// Feature is cleared first so that a pushcartId from an earlier query does not carry
			// into this one. It is set again only when params hold a non-empty pushcartId.
			cartParam.setFeature(null);
			if(params.get("pushcartId") != null) {
				final String pushCartId = (String) params.get("pushcartId");
				if(!TextUtils.isEmpty(pushCartId)) {
					cartParam.setFeature(pushCartId);
				}
			}
			// With no engine instance the query is skipped, and the listener never gets a
			// callback.
			if(CartEngineForMtop.getInstance() != null){
				CartEngineForMtop.getInstance().queryCart((CartQueryType)params.get("type"), cartParam, listener, context, baseInfo.getTtid(), bizType);
			}
			// Forced refresh is switched back off after dispatch, so the next query is forced only
			// if its own params ask for it.
			cartParam.setEnabled(false);
		} else if(opCode == 702) {
			if(components != null){
				CartEngineForMtop.getInstance().deleteItems(queryType, components, listener, context, baseInfo.getTtid(), cartFrom, bizType);
			}
		} else if(opCode == 707) {
			if(components != null){
				CartEngineForMtop.getInstance().deleteInvalidItems(CartQueryType.QUERYTYPE_ALL, components, listener, context, baseInfo.getTtid(), cartFrom, bizType);
			}
		} else if (opCode == 703) {
			if(components != null){
				CartEngineForMtop.getInstance().addFavorites(queryType, components, listener, context, baseInfo.getTtid(), cartFrom, bizType);
			}
		} else if(opCode == 704) {
			if(components != null){
				CartEngineForMtop.getInstance().updateItemCount(queryType, components, listener, context, baseInfo.getTtid(), cartFrom, bizType);
			}
		} else if(opCode == 706) {
			if(components != null){
				CartEngineForMtop.getInstance().updateItems(queryType, components, listener, context, baseInfo.getTtid(), cartFrom, bizType);
			}
		} else if(opCode == 710) {
			if(components != null){
				CartEngineForMtop.getInstance().checkItems(queryType, components, listener, context, baseInfo.getTtid(), cartFrom, bizType);
			}
		}
	}

	@Override
	public void addToBag(final String itemId, final String skuId, final long quantity, final String extParams, final IRemoteBaseListener listener) {
		// Adds a single item outside the op-code switch, with the same ttid, cartFrom and bizType
		// as sendRequest.
		CartEngineForMtop.getInstance().addBag(itemId, skuId, quantity, extParams, listener, context, baseInfo.getTtid(), cartFrom, bizType);
	}
}
