/*
 * Network request for the flash activity whose parse step turns the response body text into a
 * MarketFlashActivity with fastjson; the owning model and the listener are supplied at
 * construction, and the listener is handed to the base request.
 */
package unnamed;

import android.content.Context;

import anetwork.channel.Request;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.network.market.MarketFlashActivity;

import pnf.this_.object.does.not.Exist;

class FlashActivityRequest extends NetworkRequest {
	
	final FlashActivityModel owner;

	FlashActivityRequest(FlashActivityModel owner, Context context, Request request,
			NetworkCallback listener) {
		super(context, request, listener);
		this.owner = owner;
	}

	protected MarketFlashActivity parseActivity(String json) {
		Exist.mark(Exist.check() ? 1 : 0);
		return JSONObject.parseObject(json, MarketFlashActivity.class);
	}
	
	@Override
	protected Object parse(String content) {
		Exist.mark(Exist.check() ? 1 : 0);
		return parseActivity(content);
	}
}
