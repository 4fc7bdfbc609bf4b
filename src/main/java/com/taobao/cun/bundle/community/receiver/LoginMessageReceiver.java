/*
 * Reacts to account messages by status; other statuses are ignored. Status 1 runs a community
 * check, and whatever result type it reports, refreshes messages and fetches feed updates. Status
 * 3 zeroes the region feed count, sends the feeds change message, clears the stored community and
 * sets the "cuntaoCommunity" count to 0.
 */
package com.taobao.cun.bundle.community.receiver;

import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.helper.CommunityActionHelper;
import com.taobao.cun.bundle.community.helper.CommunityMessageHelper;
import com.taobao.cun.bundle.community.manager.CommunityInfoManager;
import com.taobao.cun.bundle.community.manager.MessageInfoManager;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.messagecenter.MessageService;
import com.taobao.cun.util.Logger;

public class LoginMessageReceiver implements MessageReceiver {

	@Override
	public void onMessage(Message message) {
		AccountMessage event = (AccountMessage) message;
		handleAccountMessage(event);
	}
	
	public void handleAccountMessage(AccountMessage event) {
		if(event.getStatus() == 1){
			CommunityActionHelper helper = new CommunityActionHelper();
			helper.runCheck(new CommunityActionHelper.ICheckResultCallback() {
				
				@Override
				public void onResult(int type) {
					// The result type is only logged; the refresh and feed fetch run for every
					// type.
					Logger.logVerbose("LoginMessageReceiver", "type = " + type);
					BundlePlatform.getService(MessageService.class).refreshMessages();
					CommunityMessageHelper helper = new CommunityMessageHelper();
					helper.fetchFeedsUpdate();
				}
			});
			
		}else if(event.getStatus() == 3){
			MessageInfoManager.getInstance().setRegionFeedsCount(0);
			CommunityMessageHelper.sendFeedsChangeMessage();
			CommunityInfoManager.getInstance().clearMyCommunity();
			// The message-center count is reset last, after the local feed count and community
			// data are cleared.
			MessageService messageServ = BundlePlatform.getService(MessageService.class);
        	messageServ.setCount("cuntaoCommunity", 0);
		}
	}
}
