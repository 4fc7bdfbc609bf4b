/*
 * Shows a paged list of system friend-request messages stored under the conversation id
 * "sysfrdreq". A worker thread reads a page of stored messages starting at pageStart and looks up
 * contacts by the sender id kept in each message's content. It then posts the models to uiHandler,
 * whose handleMessage merges them into mData and fetches profiles for senders still lacking a
 * contact. Incoming requests arrive through messageHandler and are appended. Deleting marks the
 * message deleted in storage, may rewrite the conversation's last-message summary, and then
 * removes the row on the UI thread. pageStart follows the number of rows held, and isQuering stops
 * a second load from starting while one is pending.
 */
package com.alibaba.icbu.openatm.activity.seller;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.activity.AtmBaseActivity;
import com.alibaba.icbu.openatm.activity.AtmPageType;
import com.alibaba.icbu.openatm.activity.seller.adapter.SysFrdReqMessageAdapter;
import com.alibaba.icbu.openatm.activity.ui.LoadMoreListView;
import com.alibaba.icbu.openatm.constant.AtmConstants;
import com.alibaba.icbu.openatm.flow.seller.AtmHelper;
import com.alibaba.icbu.openatm.provider.data.ContactData;
import com.alibaba.icbu.openatm.provider.data.SysFrdReqMessageModel;
import com.alibaba.icbu.openatm.provider.data.TalkingMessage;
import com.alibaba.icbu.openatm.provider.data.WxMessageModel;
import com.alibaba.icbu.openatm.provider.datamanager.AtmContactDataManager;
import com.alibaba.icbu.openatm.provider.datamanager.AtmConversationDataManager;
import com.alibaba.icbu.openatm.provider.datamanager.AtmMessagesDataManager;
import com.alibaba.icbu.openatm.proxy.ContactProxy;
import com.alibaba.icbu.openatm.util.AtmUiHelper;
import unnamed.ResultCallback7;
import com.alibaba.icbu.openatm.wxsdk.callback.processor.MessageParam;
import com.alibaba.mobileim.channel.message.IMsg;
import unnamed.AccountUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AtmSysFrdReqActivity extends AtmBaseActivity implements
		Handler.Callback,LoadMoreListView.OnRefreshListener {
	/**
	 * Newest created instance: onCreate finishes any earlier one, and onDestroy clears the field
	 * only while it still points at the instance being destroyed.
	 */
	public static AtmSysFrdReqActivity thisInstance;
	private final static String targetId = "sysfrdreq";
	
	private final static int ATM_QUERY_RECENT_SYSFRDMSG = 1;
	
	private LoadMoreListView reqList;
	
	private SysFrdReqMessageAdapter sysFrdReqMessageAdapter;

	/**
	 * Set true inside the worker thread and reset in handleMessage once the page is merged.
	 */
	boolean isQuering = false;
	/**
	 * Set by a pull-to-refresh. It makes the next merged page use REFRESH instead of INIT_LOAD and
	 * is cleared once the refresh completes.
	 */
	boolean isListRefresh = false;
	
	private View back;
	private ProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.atm_sysfrdreq_conversation);
		createPage("atmsysfrdreq");
		initControl();
		// The first load shows a progress dialog, which handleMessage dismisses when the page
		// arrives.
		searchRecentMsg(true);
		resetConversationUnread();

		AtmContext.getServiceManager().getMessageCenter().registerHandler(messageHandler,2);
		
		if (thisInstance != null) {
			thisInstance.finish();
		}
		
		thisInstance = this;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// An older instance destroyed after a newer one was created must not clear the newer
		// reference.
		if (thisInstance == this) {
			thisInstance = null;
		}
		AtmContext.getServiceManager().getMessageCenter().unregisterHandler(messageHandler);		
	}
	
	@Override
	public AtmPageType getPageType() {
		return AtmPageType.friend_request_sysmsg;
	}


	private void initControl() {
		back = findViewById(R.id.back);
		back.setOnClickListener(backBtnListener);
		
		reqList = (LoadMoreListView)findViewById(R.id.req_list);
		sysFrdReqMessageAdapter = new SysFrdReqMessageAdapter(AtmSysFrdReqActivity.this,mData);
		reqList.setAdapter(sysFrdReqMessageAdapter);
		reqList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			    // List positions run one ahead of mData, so position 1 maps to mData index 0.
			    final SysFrdReqMessageModel model = (SysFrdReqMessageModel)mData.get(position - 1);

			    if (null == model || null == model.getMessage()) {
			        return true;
			    }

		        
                String[] items = new String[] {getString(R.string.delete_message)};

                String title = getString(R.string.add_friends_message);
                // Without a loaded contact, the title falls back to the short form of the sender
                // id held in the message content.
                if (model.getContact() == null) {
                    title += ":"
                            + AccountUtils.getShortUserId(model.getMessage()
                                    .getContent());
                } else {
                    title += ":" + model.getContact().getDisplayName();
                }
                
                AlertDialog dialog = new AlertDialog.Builder(AtmSysFrdReqActivity.this)
                        .setTitle(title)
                        .setItems(items,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        switch (which) {
                                        case 0:
                                            // Rows are identified by message timestamp, which for
                                            // live requests is the IM message id (see
                                            // toSysFrdReqMessageModel).
                                            deleteMessage(model.getMessage().getTimestamp());
                                            break;
                                        }
                                    }
                                }).create();
                dialog.show();
                
                return true;
			}
		});		
		reqList.setDividerHeight(0);
		
		// 下拉刷新
		reqList.setOnRefreshListener(this);
	
	}
	
	
	public void searchRecentMsg() {
		searchRecentMsg(false);
	}
	
	public void searchRecentMsg(boolean useProgress) {
		if (!isQuering) {
			if (useProgress) {
				progressDialog = AtmUiHelper.showCancelableProgressDialog(AtmSysFrdReqActivity.this, "",
						getString(R.string.please_wait), null);
			}			

			Thread thread = new Thread() {
				public void run() {
					isQuering = true;

				    // Reads pageSize rows starting at pageStart, so each call fetches the page
				    // after the rows already held.
				    List<TalkingMessage> msgs = AtmMessagesDataManager.queryRecentMsgs(targetId,pageStart,pageSize);

					if (null != msgs) {
						List<String> senderIds = new ArrayList<String>();
						for (TalkingMessage msg : msgs) {
							senderIds.add(msg.getContent());
						}
						// All senders are looked up in one call; the map is keyed by the same
						// content string each message carries.
						Map<String, ContactData> contactMap = ContactProxy
								.getInstance().loadContacts(senderIds);
						List<SysFrdReqMessageModel> newData = new ArrayList<SysFrdReqMessageModel>();
						for (TalkingMessage msg : msgs) {
							if(msg!=null){
								ContactData contact = contactMap.get(msg.getContent());
								SysFrdReqMessageModel sysFrdReqMessageModel = new SysFrdReqMessageModel();
								sysFrdReqMessageModel.setContact(contact);
								sysFrdReqMessageModel.setMessage(msg);
								newData.add(sysFrdReqMessageModel);
							}	
						}
						
						Message msg2 = uiHandler.obtainMessage(ATM_QUERY_RECENT_SYSFRDMSG);
						msg2.obj = newData;
						uiHandler.sendMessage(msg2);
					} else {
						// Even with no result, the message is still sent so handleMessage resets
						// isQuering, ends a refresh and dismisses the dialog.
						uiHandler.sendEmptyMessage(ATM_QUERY_RECENT_SYSFRDMSG);
					}
				}
			};
			thread.start();
		}
	}
	

   
    
	private Handler messageHandler = new Handler(new HandlerCallback());

	/**
	 * Receives message-center events. Only what 1010 carrying an AddContactData is handled: it is
	 * turned into a row and appended as SEND.
	 */
	class HandlerCallback implements Handler.Callback {
		@Override
		public boolean handleMessage(Message msg) {		  
			// 新接到的加好友邀请约定是AddContactData
			if (msg.obj instanceof MessageParam.AddContactData) {
				MessageParam.AddContactData param = (MessageParam.AddContactData)msg.obj;
				switch (msg.what) {
                    case 1010:
                        addMsgToList(toSysFrdReqMessageModel(param.getMsg()),
                                AtmConstants.MessageActionType.SEND);   
					    break;
					default:
						break;
				}

			}
			return true;
		}
	}
	
	private void resetConversationUnread() {
		AtmHelper.clearUnread(targetId);
	}
	private Handler uiHandler = new Handler(this);
	private List<SysFrdReqMessageModel> mData = new ArrayList<SysFrdReqMessageModel>();

	private int pageStart = 0;
	private int pageSize = 10;

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case ATM_QUERY_RECENT_SYSFRDMSG:
			List<SysFrdReqMessageModel> initMessages = (List<SysFrdReqMessageModel>) msg.obj;
			if (initMessages != null) {
				// Example: two pages of 10 take pageStart from 0 to 20, so the third query starts
				// at row 20.
				pageStart += initMessages.size();
			}
			addMsgToList(initMessages,isListRefresh?AtmConstants.MessageActionType.REFRESH:AtmConstants.MessageActionType.INIT_LOAD);
			
        	// Only rows with no contact whose sender id is a supported P2P id get a profile fetch.
        	// After it, the contact is re-read from local storage and attached by timestamp.
        	for(SysFrdReqMessageModel message:mData){
				
				if(message.getContact()==null){
				    final TalkingMessage talkingMessage = message.getMessage();
				    if (talkingMessage != null && AccountUtils.isSupportedP2pId(talkingMessage.getContent())) {
				        AtmContext.getServiceManager().fetchContactProfile(talkingMessage.getContent(), new ResultCallback7() {
				            @Override
				            public void onResult(Object object) {
				                final ContactData contact = AtmContactDataManager.queryContactByUid(talkingMessage.getContent());
				                // Posting runs updateMsgContact on uiHandler's thread, where mData
				                // and the adapter are otherwise changed.
				                uiHandler.post(new Runnable() {
				                    @Override
				                    public void run() {
				                        updateMsgContact(contact, talkingMessage.getTimestamp());
				                    }
				                });
				            }
				        });
				    }
				}
			}
			
        	if(isListRefresh){
				reqList.onRefreshComplete();
				isListRefresh = false;
			}	        
			
			// Cleared only after the merge, so a refresh started meanwhile is ignored instead of
			// querying with a stale pageStart.
			isQuering = false;
			
			AtmUiHelper.dismissProgressDialog(progressDialog);
			
			break;	
		    }
		return true;
	}
	
	private void addMsgToList(List<SysFrdReqMessageModel> initMessages,AtmConstants.MessageActionType type) {
		// A null or empty page changes nothing, so an empty query result passes through
		// handleMessage harmlessly.
		if (null == initMessages || initMessages.size() <= 0 || null == type) {
			return;
		}

		// Each row is inserted at index 0 in turn, so a page [A, B, C] ends up as [C, B, A] ahead
		// of the existing rows.
		if(AtmConstants.MessageActionType.REFRESH.equals(type)||AtmConstants.MessageActionType.INIT_LOAD.equals(type)){
			for (SysFrdReqMessageModel message : initMessages) {
				mData.add(0, message);	
			}				
		}else{
			// Appended rows also advance pageStart, so a later page query skips them: with 20
			// held, one incoming request makes it 21.
			for (SysFrdReqMessageModel message : initMessages) {
				mData.add(message);	
				pageStart++;
			}	
		}		
		
		if (sysFrdReqMessageAdapter != null) {
			sysFrdReqMessageAdapter.notifyDataSetChanged();
			if(AtmConstants.MessageActionType.SEND.equals(type)||AtmConstants.MessageActionType.INIT_LOAD.equals(type)){
				reqList.setSelection(sysFrdReqMessageAdapter.getCount() - 1);
			}else if (AtmConstants.MessageActionType.REFRESH.equals(type)) {
				if(initMessages.size()>0){
					// The rows shown before the refresh have moved down by the number inserted,
					// e.g. 3 for three new rows.
					reqList.setSelection(initMessages.size());
				}
			}			
		}
	}

	@Override
	public void onRefresh() {
		isListRefresh = true;
		searchRecentMsg();
	}
	
	/**
	 * Wraps a single row so every insertion goes through the same ordering, pageStart and
	 * scrolling rules.
	 */
	private void addMsgToList(SysFrdReqMessageModel message,AtmConstants.MessageActionType type) {
		ArrayList<SysFrdReqMessageModel> messages = new ArrayList<SysFrdReqMessageModel>();
		messages.add(message);
		addMsgToList(messages,type);
	}
	
	private SysFrdReqMessageModel toSysFrdReqMessageModel(IMsg imsg) {
		TalkingMessage message = new TalkingMessage();
		// The IM message id becomes the row's timestamp, the sender id becomes its content, and
		// the message text is kept in url.
		message.setTimestamp(imsg.getMsgId());
		message.setContent(imsg.getAuthorId());
		message.setUrl(imsg.getContent());
		message.setSenderName(targetId);
		message.setType(0);
		message.setStatus(imsg.getSubType());
		message.setReadTime(imsg.getTime());
		ContactData contact = AtmContactDataManager.queryContactByUid(imsg.getAuthorId());
		SysFrdReqMessageModel sysFrdReqMessageModel = new SysFrdReqMessageModel();
		sysFrdReqMessageModel.setMessage(message);
		sysFrdReqMessageModel.setContact(contact);
		return sysFrdReqMessageModel;
	}

   private void updateMsgContact(ContactData contact,long msgTimestamp) {
	   if(contact!=null){
		   for (SysFrdReqMessageModel model : mData) {
			// Only the first row with a matching timestamp is updated; a null contact leaves the
			// list unchanged.
			if(model.getMessage().getTimestamp()==msgTimestamp){
			       	model.setContact(contact);
			       	sysFrdReqMessageAdapter.notifyDataSetChanged();
			       	break;
			       }
		   }
	    }
	}
	
	private void removeMsgFromData(long timestamp) {
		// Removes the first row with that timestamp and lowers pageStart by one to match the rows
		// held; timestamps of zero or below are ignored.
		if (timestamp > 0) {
			int size = mData.size();
			for (int i = 0; i < size; i++) {
				SysFrdReqMessageModel message = mData.get(i);
				if (null != message
						&& message.getMessage().getTimestamp() == timestamp) {
					mData.remove(i);
					pageStart--;
					sysFrdReqMessageAdapter.notifyDataSetChanged();
					return;
				}
			}
		}
	}
	
	public void deleteMessage(final long msgId) {
		if (msgId > 0) {
			// The worker reads this copy, so changes the UI thread makes to mData meanwhile do not
			// shift the indices it uses.
			final List<SysFrdReqMessageModel> snapshot = new ArrayList<SysFrdReqMessageModel>(mData);
			new Thread() {
				public void run() {
					// 数据库删除			
					AtmMessagesDataManager.markMsgDeleted(msgId);
					
					int size = snapshot.size();
					SysFrdReqMessageModel lastTalkingMessage = snapshot
							.get(size - 1);

					// Only deleting the last row changes the conversation summary. It is taken
					// from the row before it (its url and readTime), or set to empty content when
					// no row precedes it. For example, deleting C from [A, B, C] uses B, while
					// deleting A leaves the summary as it is.
					if (null != lastTalkingMessage
							&& lastTalkingMessage.getMessage().getTimestamp() == msgId) {
						WxMessageModel lastMessageModel = new WxMessageModel();

						if ((size - 1) > 0) {
							SysFrdReqMessageModel lastTempTalkingMessage = snapshot
									.get(size - 2);
							if (null != lastTempTalkingMessage) {
								lastMessageModel.setContent(lastTempTalkingMessage.getMessage().getUrl());
								lastMessageModel
										.setTime(lastTempTalkingMessage.getMessage().getReadTime());
							} else{
								lastMessageModel.setContent("");
							}
						} else{
							lastMessageModel.setContent("");
						}

						AtmConversationDataManager.updateLastMessage(targetId, lastMessageModel);
					}
					
					// The in-memory row is removed only after the storage update, on uiHandler's
					// thread.
					uiHandler.post(new Runnable(){
						
						@Override
						public void run() {
							removeMsgFromData(msgId);
							
						}
						
					});					
				}
			}.start();
		}
	}
	
	 // 更新好友验证消息状态
	public void updateIgnoreStatusToDataList(String wangwangId){
		// Only rows from this sender that are still at status 0 move to 100; other statuses are
		// kept. The adapter is refreshed even when nothing matched.
		if(StringUtil.isBlank(wangwangId)){
			return;
		}			
		for (SysFrdReqMessageModel message : mData) {
			TalkingMessage sfm = message.getMessage();
			if(wangwangId.equals(sfm.getContent())){
				if(sfm.getStatus()==0){
					sfm.setStatus(100);
				}				
			}
		}
		sysFrdReqMessageAdapter.notifyDataSetChanged();
	}
	
	 // 更新好友验证消息状态
	public void updateAcceptStatusToDataList(String wangwangId){
		// Same matching as the ignore update, but rows still at status 0 move to 101.
		if(StringUtil.isBlank(wangwangId)){
			return;
		}			
		for (SysFrdReqMessageModel message : mData) {
			TalkingMessage sfm = message.getMessage();
			if(wangwangId.equals(sfm.getContent())){
				if(sfm.getStatus()==0){
					sfm.setStatus(101);
				}				
			}
		}
		sysFrdReqMessageAdapter.notifyDataSetChanged();
	}
}
