/*
 * Requests the market page content for a scene and, on a successful reply, parses the page string
 * into a JSONObject exposed by getPage. Success is checked with no activity passed, and a parse
 * failure is swallowed silently.
 */
package com.taobao.cun.bundle.market.mtop;

import android.os.Message;

import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.network.BaseProxy;

import org.json.JSONObject;

public class LoadMarketPage extends BaseProxy.Param<MtopCuntaoWirelessHomepageLoadPageContentResponse> {
	private JSONObject page;

	public LoadMarketPage(Message msg, String scene) {
		super(msg);
		MtopCuntaoWirelessHomepageLoadPageContentRequest request = new MtopCuntaoWirelessHomepageLoadPageContentRequest();
		request.setScene(scene);
		setRequestData(request);
	}

	@Override
	public void onComplete() {
		if(MessageHelper.getInstance().isSuccessParam(this, null)) {
			MtopCuntaoWirelessHomepageLoadPageContentResponse response = getResponse();
			if(response == null) {
				return;
			}
			MtopCuntaoWirelessHomepageLoadPageContentResponseData data = response.getData();
			if(data == null) {
				return;
			}
			try {
				// page stays null when the string is null or not valid JSON.
				page = new JSONObject(data.page);
			} catch (Exception e) {
			}
		}
	}
	public JSONObject getPage() {
		return page;
	}
	
}
