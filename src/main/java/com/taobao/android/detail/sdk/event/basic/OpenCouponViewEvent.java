/*
 * Builds a coupon-view event from a JSON object, copying url and three ids with nulls turned into
 * empty strings, then appending any url_params entries to the url as query parameters. The event
 * id is fixed at 20020 and getParam returns null, so handlers read the public fields directly.
 */
package com.taobao.android.detail.sdk.event.basic;

import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.DetailModelUtils;
import com.taobao.android.trade.event.Event;

import java.util.Map;

/**
 * 打开优惠券
 */
public class OpenCouponViewEvent implements Event {
	
	/**
	 * 事件类型
	 */
	public static final int TYPE = 20020;
	
	/**
	 * url
	 */
	public String url = "";
	
	/**
	 * 商品id
	 */
	public String itemId="";
	
	/**
	 * 卖家id
	 */
	public String sellerId="";
	
	/**
	 * 店铺id
	 */
	public String shopId="";

	@Override
	public int getEventId() {
		return TYPE;
	}

	@Override
	public Object getParam() {
		return null;
	}
	
	public String getTitle() {
        return "优惠券";
    }
	
	/**
	 * 构造器
	 *
	 * @param params 参数
	 */
	public OpenCouponViewEvent(JSONObject params) {
		// A null params object leaves every field at its empty-string default.
		if(params != null) {
			this.url = DetailModelUtils.nullToEmpty(params.getString("url"));
			this.itemId = DetailModelUtils.nullToEmpty(params.getString("itemId"));
			this.sellerId = DetailModelUtils.nullToEmpty(params.getString("sellerId"));
			this.shopId = DetailModelUtils.nullToEmpty(params.getString("shopId"));
			
			final JSONObject urlParamsJson = params.getJSONObject("url_params");
			if(urlParamsJson != null) {
				Uri.Builder builder = Uri.parse(url).buildUpon();
	            // Each value is turned into text with toString, so url a/b with url_params {k:5}
	            // becomes a/b?k=5.
	            for (Map.Entry<String, Object> entry : urlParamsJson.entrySet()) {
	                builder.appendQueryParameter(entry.getKey(), entry.getValue().toString());
	            }
	            url = builder.toString();
			}
		}
	}
}
