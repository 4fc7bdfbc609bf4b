/*
 * Shares the content as a web-page message through the DingTalk SDK. startShareActivity creates
 * the API object on its first call and picks the app ID by debug mode. Depending on two checks on
 * that object, it either sends the message or shows one of two error toasts. shareWebpage posts a
 * successful ShareResultEvent right after sending the request, without waiting for any reply.
 */
package com.taobao.cun.bundle.share.handler;

import android.app.Activity;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.share.R;
import com.taobao.cun.bundle.share.ShareContent;
import com.taobao.cun.bundle.share.event.ShareResultEvent;
import com.taobao.cun.ui.UIHelper;

import de.greenrobot.event.EventBus;

public class CunDDingShareHandler extends CunBasicShareHandler {

	public CunDDingShareHandler(Activity activity, ShareContent content, int channelId, int channelResId) {
		super(activity, content, channelId, channelResId);
	}
	
	/**
	 * Cached for the life of the handler, so the debug-mode choice is made only when it is first
	 * created.
	 */
	private IDDShareApi shareApi;
	
	@Override
	public void startShareActivity() {
		
		if (shareApi==null) {
			if (CunAppContext.isDebugMode()) {
				shareApi = DDShareApiFactory.a(activity, "YOUR_DINGTALK_DEBUG_APP_ID", true);
			}else{
				shareApi = DDShareApiFactory.a(activity, "YOUR_DINGTALK_APP_ID", true);
			}
		}
		
		// Sends only when both checks pass; when only the first passes, the "not support" toast is
		// shown, and otherwise the "not installed" toast.
		if(shareApi.a() && shareApi.b()){
			shareWebpage(shareContent.shortUrl, shareContent.title, shareContent.content, shareContent.imgUrl);
		}else{
			if(shareApi.a()){
				UIHelper.showTypedToast(activity, 2, activity.getString(R.string.dding_not_support_error));
			}else{
				UIHelper.showTypedToast(activity, 2, activity.getString(R.string.dding_not_installed_error));
			}
		}
	}

	private void shareWebpage(String url, String title, String content, String imgUrl) {
		
		// The short URL goes in the web body; title, content and image URL go on the outer
		// message, which the request wraps.
		DDWebpageMessage webBody = new DDWebpageMessage();
		webBody.a = url;
		DDMediaMessage webMessage = new DDMediaMessage();
		webMessage.f = webBody;
		webMessage.b = title;
		webMessage.c = content;
		webMessage.e = imgUrl;
		
		SendMessageToDD.Req req = new SendMessageToDD.Req();
		req.b = webMessage;
		shareApi.a(req); 
		// Posted no matter what shareApi.a(req) does, because its result is not read.
		EventBus.getDefault().post(new ShareResultEvent(8, shareContent.shortUrl, true));
	}
}
