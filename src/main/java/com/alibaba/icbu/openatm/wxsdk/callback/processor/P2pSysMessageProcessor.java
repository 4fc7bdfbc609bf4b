/*
 * Handles category-2 contact events by opType. For opType 1 it stores a request message through
 * AtmSysFrdReqDataManager; for 2, 4 and 90 it stores a tip message. Either way it saves the
 * message into the conversation data and sets the param's what and pageShowing, and for 2, 4 and
 * 90 it also switches category to 1 so dispatch reaches subscribers of that bit. It returns true
 * only when a message was created and saved, so failed inserts and other opTypes are never
 * dispatched.
 */
package com.alibaba.icbu.openatm.wxsdk.callback.processor;

import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.Logger;
import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.activity.AtmPageType;
import com.alibaba.icbu.openatm.provider.data.WxMessageModel;
import com.alibaba.icbu.openatm.provider.datamanager.AtmConversationDataManager;
import com.alibaba.icbu.openatm.provider.datamanager.AtmSysFrdReqDataManager;
import com.alibaba.icbu.openatm.util.AtmUtil;
import com.alibaba.mobileim.channel.message.IMsg;

import java.util.HashMap;
import java.util.Map;

public class P2pSysMessageProcessor implements IMessageProcessor {

	@Override
	public boolean process(MessageParam param) {
		boolean handled = false;
		boolean showFrdReqMsg;
		MessageParam.AddContactData addContactData = (MessageParam.AddContactData)param.data;
		final byte opType = addContactData.getOpType();
		final boolean isOpenMsgTip = param.showTip;
		switch (opType)
		{

			// 好友添加请求
		case 1:
			param.pageShowing = AtmContext.getInstance().isPageOpen(AtmPageType.friend_request_sysmsg);
			param.what = 1010;
			// With showTip true and the page closed this is true; an open page makes it false
			// whatever showTip is.
			showFrdReqMsg = (!param.pageShowing && isOpenMsgTip);
			IMsg requestFrdMsg = AtmSysFrdReqDataManager.insertSysFrdReqMsg(addContactData.getUserId(), addContactData.getRemark());
			if(requestFrdMsg!=null){
				addContactData.setMsg(requestFrdMsg);
				// 保存会话时临时把内容换成好友请求提示文案
				String orgContent = requestFrdMsg.getContent();
				// The saved conversation entry gets this formatted text with the nickname, and the
				// message gets its original content back afterwards; the cast requires the
				// returned message to be a WxMessageModel.
				String tipMsg = String.format(AppRuntime.getApplication().getString(R.string.want_to_add_you), addContactData.getNickname());
				((WxMessageModel)requestFrdMsg).setContent(tipMsg);

				AtmConversationDataManager.saveP2pMessage(requestFrdMsg, "sysfrdreq"
						, AppRuntime.getApplication().getString(R.string.add_friends_message), showFrdReqMsg);
				// 将内容再重新设置回之前内容
				((WxMessageModel) requestFrdMsg).setContent(orgContent);
				handled = true;
			}
			break;

		case 2:
		case 4:
		case 90:
			param.what = 200;
			// Switching to category 1 makes dispatch match subscribers of bit 1 instead of 2.
			param.category = 1;

			AtmPageType.ITalkingPage talkingPage = AtmContext.getInstance().getTalkingPage();
			// True only when an open talking page targets the same account as the contact.
			param.pageShowing =  talkingPage !=null && AtmUtil.isSameAccount(talkingPage.getCurrentTargetId(), addContactData.getUserId());
			showFrdReqMsg = (!param.pageShowing && isOpenMsgTip);


			AtmSysFrdReqDataManager.AddedTipEnum enumTip;
			// opTypes 4, 2 and 90 each select their own AddedTipEnum value.
			if(opType==4){
				enumTip = AtmSysFrdReqDataManager.AddedTipEnum.contactAddU;
			}else if(opType==2){
				enumTip = AtmSysFrdReqDataManager.AddedTipEnum.contactAcceptU;
			}else{
				if(opType!=90){
					break;
				}
				enumTip = AtmSysFrdReqDataManager.AddedTipEnum.uAcceptContact;
			}
			IMsg addMsg = AtmSysFrdReqDataManager.addAddContactTipMsg(addContactData.getUserId(), addContactData.getNickname(), enumTip);
			if(addMsg!=null){
				Map<String, Object> info = new HashMap<String, Object>();
				// The noTitle entry is passed to saveMessage together with the message's author id
				// and the nickname.
				info.put("noTitle", 1);
				AtmConversationDataManager.saveMessage(addMsg, addMsg.getAuthorId(), addContactData.getNickname(), showFrdReqMsg, info);
				handled = true;
			}
			break;

		// opType 3 saves nothing, logs nothing and returns false.
		case 3:
			break;

		default:
			Logger.info(getClass().getName()
					, "undealed onAddContact msg,opType=" + opType);
			break;
		}
		return handled;

	}

}
