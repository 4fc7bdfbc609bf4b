/*
 * Same flow as the live page loader, but it sends the preview request. The reply is still typed as
 * the load-content response, so the page string is read and parsed the same way and exposed
 * through getPage.
 */
package com.taobao.cun.bundle.market.mtop;

import android.os.Message;

import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.network.BaseProxy;

import org.json.JSONObject;

public class LoadMarketPreviewPage extends BaseProxy.Param<MtopCuntaoWirelessHomepageLoadPageContentResponse> {
	private JSONObject page;

	public LoadMarketPreviewPage(Message msg, String scene) {
		super(msg);
		// Only the request class differs from LoadMarketPage; the scene travels in it unchanged.
		MtopCuntaoWirelessHomepagePreviewContentRequest request = new MtopCuntaoWirelessHomepagePreviewContentRequest();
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
				page = new JSONObject(data.page);
			} catch (Exception e) {
			}
		}
	}
	public JSONObject getPage() {
		return page;
	}
	
}
