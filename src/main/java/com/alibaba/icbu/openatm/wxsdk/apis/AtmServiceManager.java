/*
 * Wraps the IM channel's socket and HTTP APIs for the app. It covers login and logout, the sync of
 * groups, contacts, blacklist, tribes and message history into the local data managers, and
 * contact, blacklist, tribe and message actions. State is shared through AtmModel: the current
 * account and its AccountStatus. Nearly every action first passes checkLogin, so doLogin has to
 * have set the account and brought its status to available. AtmContext.serviceState is a counter
 * that each login timeout captures and each reconnect or cancel raises, which voids older
 * timeouts. syncedKeys and nextKeyCache carry per-target message-sync progress between calls.
 */
package com.alibaba.icbu.openatm.wxsdk.apis;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.AtmModel;
import com.alibaba.icbu.openatm.Logger;
import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.manager.NetworkManager;
import com.alibaba.icbu.openatm.model.ConversationModel;
import com.alibaba.icbu.openatm.model.TalkingModel;
import com.alibaba.icbu.openatm.model.TribesModel;
import com.alibaba.icbu.openatm.provider.data.AccountStatus;
import com.alibaba.icbu.openatm.provider.data.AtmAccountData;
import com.alibaba.icbu.openatm.provider.data.ContactData;
import com.alibaba.icbu.openatm.provider.data.LoginModel;
import com.alibaba.icbu.openatm.provider.data.OnlineStatusModel;
import com.alibaba.icbu.openatm.provider.data.SyncCloudMsgNextKeyModel;
import com.alibaba.icbu.openatm.provider.data.TalkingMessage;
import com.alibaba.icbu.openatm.provider.data.WxMessageModel;
import com.alibaba.icbu.openatm.provider.datamanager.AtmAccountsDataManager;
import com.alibaba.icbu.openatm.provider.datamanager.AtmContactDataManager;
import com.alibaba.icbu.openatm.provider.datamanager.AtmConversationDataManager;
import com.alibaba.icbu.openatm.provider.datamanager.AtmGroupDataManager;
import com.alibaba.icbu.openatm.provider.datamanager.AtmMessagesDataManager;
import com.alibaba.icbu.openatm.provider.datamanager.AtmSysFrdReqDataManager;
import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;
import com.alibaba.icbu.openatm.provider.table.AtmAccountsContract;
import com.alibaba.icbu.openatm.proxy.ContactProxy;
import com.alibaba.icbu.openatm.proxy.ConversationProxy;
import com.alibaba.icbu.openatm.proxy.MessageProxy;
import com.alibaba.icbu.openatm.proxy.ProxyParam;
import com.alibaba.icbu.openatm.proxy.TribeProxy;
import com.alibaba.icbu.openatm.timer.AtmOnlineStatusTimer;
import com.alibaba.icbu.openatm.util.AddContactHelper;
import com.alibaba.icbu.openatm.util.AtmConfigUtil;
import com.alibaba.icbu.openatm.util.AtmUiHelper;
import com.alibaba.icbu.openatm.util.AtmUtil;
import unnamed.FriendEventListener;
import unnamed.ResultCallback7;
import unnamed.LoginListener;
import unnamed.MessageListener2;
import com.alibaba.icbu.openatm.wxsdk.callback.PluginCallback;
import com.alibaba.icbu.openatm.wxsdk.callback.SyncCloudMsgCallback;
import com.alibaba.icbu.openatm.wxsdk.callback.TribeMessageCallback;
import com.alibaba.icbu.openatm.wxsdk.callback.WXServiceReadyCallback;
import com.alibaba.icbu.openatm.wxsdk.callback.processor.MessageCenter;
import com.alibaba.icbu.openatm.wxsdk.callback.processor.MessageParam;
import unnamed.AccountContext;
import com.alibaba.mobileim.channel.IMChannel;
import unnamed.MessageDispatcher;
import com.alibaba.mobileim.channel.cloud.itf.CloudSyncRequestTimeDuration;
import com.alibaba.mobileim.channel.constant.WXType;
import unnamed.StatusInfo;
import unnamed.ContactInfo2;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.itf.mimsc.CntRspAddblack;
import com.alibaba.mobileim.channel.itf.mimsc.CntRspDelblack;
import com.alibaba.mobileim.channel.itf.mimsc.CntRspGetblack;
import com.alibaba.mobileim.channel.itf.mimsc.ContactInfo;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspAddcntackNew;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspAddcontactNew;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspGetUnionContact;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspGetWwGroup;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspTribe;
import com.alibaba.mobileim.channel.itf.mimsc.UserGroup;
import com.alibaba.mobileim.channel.itf.tribe.TribeListPacker;
import com.alibaba.mobileim.channel.itf.tribe.TribeMember;
import com.alibaba.mobileim.channel.itf.tribe.TribeMembersPacker;
import com.alibaba.mobileim.channel.message.IMsg;
import unnamed.AccountUtils;
import unnamed.CloudService;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * 对外对象统一调用对应管理类，这里实现管理类和wxAccount的初始化、sdk相关方法调用等
 */
public class AtmServiceManager {
	private static final String TAG = AtmServiceManager.class.getSimpleName();
	/**
	 * Posts the background-login timeout checks to the main looper. Building it needs
	 * AppRuntime.getApplication() to be available when this manager is constructed.
	 */
	private final Handler mainHandler = new Handler(AppRuntime.getApplication().getMainLooper());
	/**
	 * Holds keys from buildSyncKey for targets whose first page of messages was synced by
	 * syncMessages. SyncMessageCallback adds to it from its callback, outside the synchronized
	 * methods, so the set is wrapped as synchronized. Only clearSyncedKeys empties it.
	 */
	private Set<String> syncedKeys = Collections.synchronizedSet(new HashSet<String>());
	
	/**
	 * Created once, by the first initDispatcher call, with the account current at that time. Later
	 * logins reuse it, so each listener below is registered only once.
	 */
	private MessageDispatcher dispatcher;
	/**
	 * The five listeners are built in the constructor and attached to the dispatcher in
	 * initDispatcher. addContactRequest and disconnectSocket reach contactCallback and
	 * loginCallback through AtmContext.getServiceManager().
	 */
	private FriendEventListener contactCallback;
	private LoginListener loginCallback;
	private PluginCallback pluginCallback;
	private MessageListener2 p2pMessageCallback;
	private TribeMessageCallback tribeMessageCallback;
	private AtmUtil atmUtil;
	/**
	 * Keeps the last server next-key per target, keyed by buildSyncKey and tagged with the time it
	 * belongs to. It holds up to 20 entries and evicts the least recently used. syncP2PMessages
	 * resumes from a key only when its time matches the requested tm.
	 */
	private LruCache<String, SyncCloudMsgNextKeyModel> nextKeyCache = new LruCache<String, SyncCloudMsgNextKeyModel>(20); 

	/**
	 * Installs an empty AccountStatus before any login, so the AtmModel.getAccountStatus() calls
	 * in checkLogin and elsewhere have an object to query.
	 */
	public AtmServiceManager() {
		AccountStatus accountStatus = new AccountStatus();
		AtmModel.setAccountStatus(accountStatus);
		atmUtil = AtmUtil.getInstance();
		
		//initCallbacks
		pluginCallback = new PluginCallback();
		contactCallback = new FriendEventListener();
		p2pMessageCallback = new MessageListener2();
		loginCallback = new LoginListener();
		tribeMessageCallback = new TribeMessageCallback();
	}
	
	/**
	 * 获得内部消息通知的处理器。
	 * @return
	 */
	public MessageCenter getMessageCenter(){
		return MessageCenter.getInstance();
	}
	
	public FriendEventListener getContactCallback() {
		return contactCallback;
	}
	
	public LoginListener getLoginCallback() {
		return loginCallback;
	}

	/**
	 * 后台自动登录
	 * 
	 * @param userId
	 * @param password
	 */
	public void backstageLogin(final String userId, final String password) {
		if (AtmContext.isReady()) {
			Logger.info(TAG, "backstageLogin:serviceIsReady,doLogin!");
			doLogin(userId, password, null, true);
		} else {
			Logger.info(TAG, "backstageLogin:serviceIsNotReady,addServiceReadyCallback!");
			AtmContext.getInstance().addReadyCallback(new WXServiceReadyCallback() {

				@Override
				public void onServiceReady() {
					Logger.info(TAG, "backstageLogin,serviceCallback");
					doLogin(userId, password, null, true);
				}
			});
		}
	}

	/**
	 * 前台登录
	 * 
	 * @param userId
	 * @param password
	 */
	public void login(String userId, String password) {
		doLogin(userId, password, null, false);
	}

	/**
	 * 执行登录
	 * 
	 * @param userId
	 * @param password
	 * @param authCode
	 * @param isBackstageLogin
	 */
	public void doLogin(String userId, String password, final String authCode, boolean isBackstageLogin) {
		synchronized(this){
			if(StringUtil.isBlank(userId)){
				return;
			}
			userId = userId.toLowerCase();
			//如果没有网络，就不登录
			if (NetworkManager.getInstance().isNoNetwork()) {
				return;
			}
			userId = AtmConfigUtil.toFullAccountId(userId);
			AccountContext egoAccount = IMChannel.createEgoAccount(userId);
			// The account is stored before the null check, so a failed createEgoAccount also
			// replaces the previous account with null.
			AtmModel.setAccount(egoAccount);
			if (egoAccount == null) {
				return;
			}
			// Every attempt gets a fresh status that starts out unavailable in checkLogin terms,
			// with the full user id as its display name.
			AccountStatus accountStatus = new AccountStatus();
			accountStatus.setDisplayName(userId);
			AtmModel.setAccountStatus(accountStatus);
			//login
			LoginModel loginModel =atmUtil.buildLoginModel(userId);
			
			//密码类型
			if (!StringUtil.isBlank(authCode)) {
				egoAccount.getLoginParam().setPwdType(WXType.WXPwdType.a(WXType.WXPwdType.auth.a()));
				egoAccount.getLoginParam().setAuthCode(authCode);
				egoAccount.getLoginParam().setPassword(password);
				egoAccount.getLoginParam().setAuthUrl(egoAccount.getAuthUrl());
			} else if (StringUtil.isNotBlank(password)) {
				Logger.info(TAG, "密码登陆！");
				egoAccount.getLoginParam().setPwdType(WXType.WXPwdType.a(WXType.WXPwdType.password.a()));
				egoAccount.getLoginParam().setPassword(password);
			} else if (loginModel.hasToken() && StringUtil.isNotBlank(loginModel.getToken())) {
				egoAccount.getLoginParam().setPwdType(WXType.WXPwdType.a(WXType.WXPwdType.trust_token.a()));
				egoAccount.setId(userId);
				egoAccount.getLoginParam().setSsoParam(loginModel.getToken());
			} else if (loginModel.isRemember()) {
				Logger.info(TAG, "token登陆");
				egoAccount.getLoginParam().setPwdType(WXType.WXPwdType.a(WXType.WXPwdType.token.a()));
				egoAccount.setId(loginModel.getUsername());
				egoAccount.getLoginParam().setToken(loginModel.getTicket());
			} else {
				Logger.error(TAG, "pwdType is password,pwd cannot be blank");
				return;
			}
			
			egoAccount.getLoginParam().setTCPChannelType(2);
			egoAccount.getLoginParam().setAccountType(0);
			Logger.info(TAG, "UUID=" + loginModel.getPassword());
			egoAccount.getLoginParam().setUuid(loginModel.getPassword());	
			// Must follow the parameter setup, because initDispatcher starts the socket login with
			// the account as it now stands.
			initDispatcher();
			
			//启动后台登录超时处理
			if(isBackstageLogin){
				startLoginTimeout();
			}
		}
	}
	
	/**
	 * Starts a socket login on every call, passing the last login IP from AtmUtil.
	 * disconnectSocket sets that IP to null, so the next login passes null instead.
	 */
	private void initDispatcher(){
		if(dispatcher == null){
			dispatcher = new MessageDispatcher(AtmModel.getAccount(), AppRuntime.getApplication());
			dispatcher.addPluginListener(pluginCallback);
			dispatcher.addFriendRecommendListener(contactCallback);
			dispatcher.addMessageListener(p2pMessageCallback);
			dispatcher.addLoginListener(loginCallback);
			dispatcher.addTribeListener(tribeMessageCallback);
		}
		IMChannel.getSocketApi().login(AtmModel.getAccount(), dispatcher, AtmUtil.getInstance().getLastLoginIp());
	}
	
	/**
	 * Raises serviceState and posts a check that holds the raised value. Example: state goes from
	 * 4 to 5 and the listener keeps 5. If reconnectSocket then raises it to 6, the check after 15
	 * seconds sees 6 > 5 and does nothing.
	 */
	private void startLoginTimeout(){
		AtmContext.serviceState ++;
		mainHandler.postDelayed(new BackLoginTimeoutListener(AtmContext.serviceState), 15000L);
	}

	/**
	 * The login screen stopped waiting: the pending login's timeout is voided and the connection
	 * that did not answer is closed, so the next login starts afresh.
	 */
	public void notifyLoginTimeout() {
		// The counter is raised before the logout, so any pending timeout check is already void
		// when the logout happens.
		AtmContext.serviceState ++;
		disconnect();
	}

	/**
	 * The address of a tribe icon that the server names by id only: the chat's tribe file host
	 * (CloudService's fts proxy, where the tribe pictures are fetched) fetches it by that id as its
	 * file name; blank for a blank id, and TribeProxy then keeps the value as given.
	 */
	public String getTribeIconUrl(String icon) {
		// An empty id returns null. Only the empty string takes this path; a whitespace id still
		// gets a URL.
		if (StringUtil.isEmpty(icon)) {
			return null;
		}
		// The icon id is URI-encoded, so characters such as spaces or & stay inside the filename
		// parameter.
		return CloudService.getFtsProxyUrl() + "fetch?filename=" + Uri.encode(icon);
	}

	/**
	 * 重连
	 */
	public void reconnect(){
		reconnectSocket(false);
	}
	
	/**
	 * 重连
	 * @param ignoreNetStatus
	 */
	public void reconnectSocket(boolean ignoreNetStatus) {
		AtmContext.serviceState ++;
		AccountContext egoAccount = AtmModel.getAccount();
		if(ignoreNetStatus){
			if(egoAccount != null){
				IMChannel.getSocketApi().logout(egoAccount);
			}
		}else{
			if (AtmModel.getAccountStatus().isAvailable()&& egoAccount != null) {
				IMChannel.getSocketApi().logout(egoAccount);
			}
		}
	}
	
	/**
	 * 断开
	 */
	public void disconnect(){
		disconnectSocket(false);
	}
	
	/**
	 * 断开长连接
	 * @param reAuth
	 */
	public void disconnectSocket(boolean reAuth) {
		AccountContext egoAccount = AtmModel.getAccount();
		if(egoAccount != null){
			if(reAuth){
				AtmContext.getServiceManager().getLoginCallback().skipNextLoginState = true;
			}
			IMChannel.getSocketApi().logout(egoAccount);
			AtmUtil.getInstance().saveLastLoginIp(null);
		}
	}
	
	
	/**
	 * @brief 更新账户信息到内存缓存
	 */
	public void updateAccountInfo() {
		AccountContext eaccount = AtmModel.getAccount();
		if (eaccount != null) {
			AtmAccountData accountModel = AtmAccountsDataManager
					.getAccounts(eaccount.getUserId());
			if (accountModel != null) {
				eaccount.setCloudInfoJson(accountModel.getExtra());
			}
		}
	}
	
	/**
	 * 更新状态到本地sqlite
	 */
	public void saveAccountInfo(){
		AccountContext eaccount = AtmModel.getAccount();
		if (eaccount != null) {
			AtmAccountData accountModel = AtmAccountsDataManager
					.getAccounts(eaccount.getUserId());
			if (accountModel != null) {
				AtmAccountsDataManager.updateExtraInfo(accountModel.getTimestamp(),
						eaccount.getCloudInfoJson());
			}
		}
	}
	
	/**
	 * 检查登录状态
	 * 
	 * @param ifToast 是否toast提示
	 * @return
	 */
	public boolean checkLogin(boolean ifToast) {
		if (AtmModel.getAccountStatus().isAvailable()) {
			return true;
		}
		if(ifToast){
			AtmUiHelper.showLongToast(AppRuntime.getApplication(),
					AppRuntime.getApplication().getString(R.string.not_logon));
		}
		return false;
	}
	
	/**
	 * 账户联系人及群组信息的同步(同步的原则为:若timestamp相同，则不必更新该部分信息)
	 * 最后同步各个plugin的信息
	 * 此方法如果用户没有登陆是无效的
	 */
	public void syncAll(){
		//获取联系人、获取群组信息等,及同步plugin的信息
		syncAccountData(false, null, true);
	}
	
	/**
	 * 单独同步联系人信息
	 * @param forceUpdate
	 * @param syncDoneMsg
	 */
	public void syncContacts(boolean forceUpdate, Handler syncDoneMsg) {
		syncAccountData(forceUpdate, syncDoneMsg, false);
	}
	
	/**
	 * 获取联系人、获取群组信息等
	 * @param forceSync 是否强制同步全部，即timestamp全部为0，否则为增量更新，即timestamp从本地数据库获取
	 * @param syncDoneMsg 同步失败时会发送消息
	 * @param asyncSyncTribes 为true时在当前线程同步并加载群列表，否则在新线程中同步
	 */
	public void syncAccountData(final boolean forceSync, final Handler syncDoneMsg, boolean asyncSyncTribes) {
		synchronized(this){
			final Message stm = (syncDoneMsg != null)?syncDoneMsg.obtainMessage(101):null;
			if(!checkLogin(false)){
				if(stm != null){
					stm.sendToTarget();
				}
				return;
			}
			//同步 blocked 等信息和好友信息
			if(asyncSyncTribes){
				// The catch sees only exceptions thrown before the first request returns. Failures
				// reported later go through the callbacks instead.
				try{
					fetchAccountData(forceSync, stm, true);
				}catch(Exception e){
					if(stm != null){
						stm.sendToTarget();
					}
					e.printStackTrace();
				}
			}else{
				new Thread(){
					public void run() {
						try{
							fetchAccountData(forceSync, stm, false);
						}catch(Exception e){
							if(stm != null){
								stm.sendToTarget();
							}
							e.printStackTrace();
						}
					}
				}.start();
			}
		}
	}
	
	/**
	 * Chains three requests: groups, then contacts, then blacklist. Each is started from the
	 * previous one's success, and an error or empty result at any step sends m and ends the chain.
	 * Stored timestamps are read from the account row's gender, role and type fields. The server's
	 * timestamp decides whether that part of the local data is rewritten.
	 */
	private void fetchAccountData(final boolean forceSync, final Message m, boolean syncTribes){
		final AccountContext egoAccount = AtmModel.getAccount();
		final AtmAccountData accountModel = AtmAccountsDataManager
				.getAccounts(egoAccount.getUserId());
		if (accountModel == null) {
			Logger.error(TAG, "accountModel is null");
			if(m != null){
	    		m.sendToTarget();
			}
			return;
		}
		int groupsTimestamp = 0;
		int contactsTimestamp = 0;
		int blocksTimestamp = 0;
	
		// A forced sync sends zero for all three timestamps, so every part is compared against 0
		// and rewritten.
		if (!forceSync) {
			groupsTimestamp = accountModel.getGender();
			contactsTimestamp = accountModel.getRole();
			blocksTimestamp = accountModel.getType();
		}
		
		Logger.info(TAG, "getGroupList!groupTimestamp=" + groupsTimestamp);
		final int fGroupsTimestamp = groupsTimestamp;
		final int fContactsTimestamp = contactsTimestamp;
		final int fBlocksTimestamp = blocksTimestamp;
		
		IMChannel.getSocketApi().getGroups(egoAccount, new IWxCallback(){

			@Override
			public void onError(int errCode, String info) {
				if(m != null){
		    		m.sendToTarget();
				}
			}

			@Override
			public void onProgress(int progress) {

			}

			@Override
			public void onSuccess(Object... result) {
				if (result != null && result.length == 1 && result[0] != null) {
					ImRspGetWwGroup rspGetGroup = (ImRspGetWwGroup) result[0];
					int newgroupTimestamp = rspGetGroup.getTimestamp();
					// Example: stored 7 and server 7 skips the group rewrite, but the chain still
					// continues to contacts.
					if (fGroupsTimestamp != newgroupTimestamp) {
						List<UserGroup> rspGrouplist = rspGetGroup
								.getGroupList();
						// 同步完群后，将本地的黑名单插入group中
						UserGroup groups = new UserGroup();
						groups.setGroupId(Long.MIN_VALUE);
						groups.setGroupName(AppRuntime.getApplication().getString(R.string.black_list));
						groups.setParentId(-1L);
						rspGrouplist.add(groups);

						AtmGroupDataManager.syncGroups(rspGrouplist);
					}
					Logger.info(TAG, "getContactList!contactTimestamp=" + fContactsTimestamp);
					IMChannel.getSocketApi().getContacts(egoAccount, new IWxCallback(){
						@Override
						public void onError(int errCode, String info) {
							if(m != null){
					    		m.sendToTarget();
							}
						}

						@Override
						public void onProgress(int progress) {

						}

						@Override
						public void onSuccess(Object... result) {
							if (result != null && result.length == 1 && result[0] != null) {
								ImRspGetUnionContact rspUnionContactNew = (ImRspGetUnionContact) result[0];
								final int contactTimestamp = rspUnionContactNew.getTimestamp();
								ArrayList<ContactInfo> contacts = rspUnionContactNew.getContactList();
								// Contacts are rewritten only when their timestamp changed, yet
								// both new timestamps are written right after, whether or not they
								// changed.
								if (fContactsTimestamp != contactTimestamp) {
									AtmContactDataManager.syncContacts(contacts);
								}
								AtmAccountsDataManager.updateGroupAndContactTimestamps(accountModel.getTimestamp(), 
										newgroupTimestamp, contactTimestamp);
								IMChannel.getSocketApi().getBlackList(egoAccount, new IWxCallback(){

									@Override
									public void onError(int errCode, String info) {
										if(m != null){
								    		m.sendToTarget();
										}
									}

									@Override
									public void onProgress(int progress) {

									}

									@Override
									public void onSuccess(Object... result) {
										if (result != null && result.length != 0 && result[0] != null) {
											CntRspGetblack rspGetBlockList = (CntRspGetblack) result[0];
											final int blocksTimestamp = rspGetBlockList
													.getTimestamp();
											List<String> blockList = rspGetBlockList.getBlackList();
											// Ids are normalized in place, so the stored tags and
											// the later profile fetch both use the normalized
											// form.
											if (blockList != null) {
												for (int i = 0; i < blockList.size(); i++) {
													blockList.set(i, AtmConfigUtil.normalizeUserId(blockList.get(i)));
												}
											}

											// The blacklist goes into the account row's tags, with
											// its timestamp in the type field, only when the
											// server timestamp differs.
											if (fBlocksTimestamp != blocksTimestamp) {
												accountModel.setTags(blockList);
												accountModel.setType(blocksTimestamp);
												AtmAccountsDataManager.updateBlacklist(accountModel);
											}

											// Online status for all stored contacts is loaded only
											// once, guarded by the AtmUtil first-load mark.
											if (!AtmUtil.getInstance().isFirstLoadOnlineStatus()) {
												Logger.info(TAG, "firstLoadOnlineStatus!");

												List<ContactData> contactModels = AtmContactDataManager.queryAllContacts(false);
												AtmOnlineStatusTimer.updateOnlineStatus(contactModels);

												AtmUtil.getInstance().markFirstLoadOnlineStatus();
											}

											AtmContext.getInstance().broadcast(new Intent("refresh_friends"));
											Logger.info(TAG, "refreshContactProfile!");
											// Profiles are fetched only for blocked ids, on a
											// separate thread.
											if (blockList != null && !blockList.isEmpty()) {
												fetchContactProfiles(blockList);
											}
											
											// Tribes load only on the same-thread path (syncAll)
											// and only when the feature flag is on.
											if (syncTribes) {
												if (AtmConfigUtil.isFeatureEnabled()) {
													TribesModel.getInstance().loadTribes();
												}
											}						
										} else {
											if(m != null){
									    		m.sendToTarget();
											}
										}
									}}, fBlocksTimestamp, 0, 300, 10);
							} else {
								if(m != null){
						    		m.sendToTarget();
								}
							}
						}}, fContactsTimestamp, 0, 10);
				} else {
					if(m != null){
			    		m.sendToTarget();
					}
				}
			}}, groupsTimestamp, 10);
	}
	
	/**
	 * On a new thread, passes ids to filterStaleUserIds in chunks of 100 and collects what comes
	 * back. Example: 250 ids make calls of 100, 100 and 50. The collected list then goes to batch
	 * fetching with no callback.
	 */
	private void fetchContactProfiles(final List<String> ids) {
		new Thread() {
			@Override
			public void run() {
				List<String> resolvedIds = new ArrayList<String>();
				List<String> tmpIds = new ArrayList<String>();
				for (String uid : ids) {
					tmpIds.add(uid);
					if (tmpIds.size() >= 100) {
						List<String> tempfriends = AtmContactDataManager.filterStaleUserIds(tmpIds);
						resolvedIds.addAll(tempfriends);
						tmpIds.clear();
					}
				}
				if (tmpIds.size() > 0) {
					resolvedIds.addAll(AtmContactDataManager.filterStaleUserIds(tmpIds));
				} 

				fetchContactProfilesBatch(resolvedIds, null);
			}

		}.start();
	}

	/**
	 * 同步联系人信息，每批最多20个，处理完一批后继续下一批
	 * 
	 * @param ids
	 * @param clb
	 */
	public void fetchContactProfilesBatch(final List<String> ids, final ResultCallback7 clb) {
		if (ids.size() == 0) {
			if(clb != null){
				clb.onResult(null);
			}
			return;
		}

		ArrayList<String> queryIds = new ArrayList<String>();
		// The loop walks backwards so that ids.remove(i) never shifts an index still to be
		// visited. Blank ids are dropped from the list without being queried.
		for (int i = ids.size() - 1; i >= 0; i--) {
			String id = ids.remove(i);
			if (StringUtil.isNotBlank(id)) {
				queryIds.add(id);
			}
			// Blank ids are removed without counting toward the 20.
			if (queryIds.size() >= 20) {
				break;
			}
		}

		if (queryIds.size() > 0) {
			IMChannel.getHttpApi().asyncGetContactProfileList(AtmModel.getAccount(), queryIds, new IWxCallback() {
				@Override
				public void onSuccess(Object... result) {
					if (result != null && result.length > 0) {
						HashMap<String,ContactInfo2> users =
							    (HashMap<String,ContactInfo2>)result[0];
						for (ContactInfo2 user : users.values()) {
							if (user != null) {
								// The profile is matched by its normalized nick. A stored row is
								// updated, with the last argument true when that row is not a
								// friend contact. An unknown user is inserted.
								String id = AtmConfigUtil.normalizeUserId(user.getNick());
								ContactData contact = AtmContactDataManager.queryContactByUid(id);
								if (contact != null) {
									AtmContactDataManager.updateProfile(id, user, !contact.isContact());
								} else {
									AtmContactDataManager.insertContact(user);
								}
							}
						}
						AtmContext.getInstance().broadcast(new Intent("refresh_friends"));
					}
					fetchContactProfilesBatch(ids, clb);
				}

				@Override
				public void onError(int errCode, String info) {
					// A failed batch is not retried: its ids were already removed, and the next
					// batch starts.
					fetchContactProfilesBatch(ids, clb);
				}

				@Override
				public void onProgress(int progress) {

				}
			});
		} else {
			// Only blank ids were left, and they are gone from ids now.
			fetchContactProfilesBatch(ids, clb);
		}
	}
	
	/**
	 * 同步联系人信息
	 * 
	 * @param userId
	 * @param clb
	 */
	public void fetchContactProfile(final String userId, final ResultCallback7 clb) {
		if (StringUtil.isBlank(userId)||!checkLogin(false)) {
			return;
		}

		IMChannel.getHttpApi().asyncGetContactProfile(AtmModel.getAccount(), userId, new IWxCallback() {
			@Override
			public void onSuccess(Object... result) {
				if (result != null && result.length == 1) {
					ContactInfo2 newUser = (ContactInfo2) result[0];
					if (newUser != null) {
						ContactData contact = AtmContactDataManager.queryContactByUid(userId);
						if (contact != null) {
							AtmContactDataManager.updateProfile(userId, newUser, !contact.isContact());
						} else {
							AtmContactDataManager.insertContact(newUser);
						}

						if (clb != null) {
							clb.onResult(null);
						}
					}
				}
			}

			@Override
			public void onProgress(int progress) {

			}

			@Override
			public void onError(int errCode, String info) {
				Logger.error(TAG, "asyncContactProfile error,code=" + errCode +",info="+ info);
			}
		});
	}
	
	/**
	 * 更新Account信息至数据库
	 */
	public void refreshAccountProfile() {
		if (!checkLogin(false)) {
			return;
		}
		
		AccountContext account = AtmModel.getAccount();
		String userId = account.getUserId();
		AtmAccountsDataManager.saveAccount(userId, account.getAccountName(), 
				account.getLoginToken());
		Uri uri = AtmAccountsDataManager.getAccountUriIfProfileNeedUpdate(userId);
		if (uri == null) {
			Logger.info(TAG, "skip update accountProfile,userId=" + userId);
			return;
		}
		
		Logger.info(TAG, "getAccountProfile,userId=" + userId);
		fetchAccountProfile(uri, null);
	}
	
	/**
	 * Fetches the logged-in account's own profile by its account name. With a null update, the row
	 * URI is built from Accounts.contentUri plus the row timestamp. If no row exists either,
	 * nothing is written and clb is not called.
	 */
	public void fetchAccountProfile(final Uri update, final ResultCallback7 clb) {
		if (!checkLogin(false)) {
			return;
		}

		final AccountContext account = AtmModel.getAccount();
		IMChannel.getHttpApi().asyncGetContactProfile(account, account.getAccountName(),
				new IWxCallback() {

					@Override
					public void onProgress(int progress) {

					}

					@Override
					public void onError(int errCode, String info) {
						Logger.error(TAG, "asyncGetAccountProfile error,code=" + errCode+ ",info="+ info);
					}

					@Override
					public void onSuccess(Object... result) {
						if (result != null && result.length == 1) {
							ContactInfo2 newUser = (ContactInfo2) result[0];
							if (newUser != null) {
								Uri _update = update;
								if (_update == null) {
									AtmAccountData accountData = AtmAccountsDataManager.getAccounts(account.getUserId());
									if (accountData != null) {
										_update = Uri.withAppendedPath(AtmAccountsContract.Accounts.contentUri, String.valueOf(accountData.getTimestamp()));
									}
								}

								if (_update != null) {
									AtmAccountsDataManager.updateProfile(_update, newUser);
									if (clb != null) {
										clb.onResult(null);
									}
								}
							}
						}

					}
				});
	}
	
	/**
	 * 获取在线状态，最多等待35秒
	 * @param userIds
	 */
	public Map<String, OnlineStatusModel> getOnlineStatus(List<String> userIds) {
		final Map<String, OnlineStatusModel> results = Collections.synchronizedMap(new HashMap<String, OnlineStatusModel>());
		final Object lock = new Object();
		// The one-element array lets the anonymous callback set a flag under lock. Because the
		// waiter checks the flag before waiting, a callback that fires before the wait begins is
		// not lost.
		final boolean[] done = new boolean[1];
		IMChannel.getHttpApi().asyncGetContactOnlineInfo(AtmModel.getAccount(),
				userIds, new IWxCallback() {

					@Override
					public void onProgress(int progress) {

					}

					@Override
					public void onError(int errCode, String info) {
						synchronized (lock) {
							done[0] = true;
							lock.notify();
						}
					}

					@Override
					public void onSuccess(Object... result) {
						if (result.length > 0) {
							@SuppressWarnings("unchecked")
							Map<String,StatusInfo> newOnlineContacts = (Map<String, StatusInfo>) result[0];
							for (Map.Entry<String,StatusInfo> entry : newOnlineContacts.entrySet()) {
								OnlineStatusModel model = new OnlineStatusModel();
								model.setUserId(entry.getKey());
								// An entry counts as online only when getStatus() returns 0. Every other
								// value is stored as offline.
								model.setOnline(entry.getValue().getStatus() == 0);
								results.put(entry.getKey(), model);
							}
						}
						synchronized (lock) {
							done[0] = true;
							lock.notify();
						}

					}
				});
		
		synchronized(lock){
			try {
				// Waiting toward a fixed deadline covers early wakeups. Example: a wake at 10 s
				// with done still false leaves 25000 ms, and the loop waits again.
				long deadline = System.currentTimeMillis() + 35000L;
				long left = 35000L;
				while (!done[0] && left > 0) {
					lock.wait(left);
					left = deadline - System.currentTimeMillis();
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return results;
		}
	}
	
	/**
	 * 设置在线状态
	 * 
	 * @param onlineStatus
	 *            online|stealth|logout
	 */
	public void setOnlineStatus(String onlineStatus) {
		if (StringUtil.isBlank(onlineStatus)) {
			return;
		}
		
		if (!checkLogin(false)) {
			return;
		}

		AccountContext account  = AtmModel.getAccount();
		if (account == null || atmUtil == null) {
			return;
		}
		atmUtil.setOnlineStatus(account.getUserId(), onlineStatus);
		if ("logout".equals(onlineStatus)) {
			reconnect();
		} else {
			Logger.debug(TAG, "setAtmOnlineStatus:" + onlineStatus);
			try {
				if ("online".equals(onlineStatus)) {
					account.setOnlineState(WXType.WXOnlineState.online);
					IMChannel.getSocketApi().changeOnlineStatus(account,
							WXType.WXOnlineState.online, 10);
				} else if ("stealth".equals(onlineStatus)) {
					account.setOnlineState(WXType.WXOnlineState.stealth);
					IMChannel.getSocketApi().changeOnlineStatus(account,
							WXType.WXOnlineState.stealth, 10);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * 延迟1秒后恢复本地保存的在线状态
	 */
	public void restoreOnlineStatus() {
		new Thread() {
			public void run() {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				setOnlineStatus(atmUtil.getOnlineStatus(AtmModel.getAccount()
						.getUserId()));
			}

		}.start();

	}
	
	/**
	 * 添加联系人(直接设置为好友)
	 * @param userId
	 * @param handler
	 */
	public void addContact(String userId, final Handler handler){
		addContactInternal(userId, null, WXType.WXAddContactType.normal, handler);
	}
	
	/**
	 * 添加联系人。
	 * @param userId
	 * @param msg
	 * @param handler
	 */
	public void addContactWithVerification(String userId, String msg, final Handler handler){
		addContactInternal(userId, msg, WXType.WXAddContactType.needVerify, handler);
	}
	
	/**
	 * 添加联系人，通过回答问题（question和answer合并成一个字段）
	 * @param userId
	 * @param qnsAndans
	 * @param handler
	 */
	public void addContactWithAnswer(String userId, String qnsAndans, final Handler handler){
		addContactInternal(userId, qnsAndans, WXType.WXAddContactType.answerQuestion, handler);
	}
	
	/**
	 * 添加联系人内部方法
	 * @param userId
	 * @param qnsAndans 问题和答案
	 * @param type
	 * @param handler 返回结果，在ImRspAddcontactNew中
	 */
	private void addContactInternal(String userId, String qnsAndans, WXType.WXAddContactType type, final Handler handler){
		if(StringUtil.isBlank(userId) || type == null){
			handler.sendEmptyMessage(0);
			return;
		}
		
		if (!checkNetwork()) {
			handler.sendEmptyMessage(0);
			return;
		}
		if (!checkLogin(false)) {
			handler.sendEmptyMessage(0);
			return;
		}
		IMChannel.getSocketApi().addContact(AtmModel.getAccount(), new IWxCallback(){

			@Override
			public void onError(int errCode, String info) {
				Message m = handler.obtainMessage();
				m.arg2 = -1;
				m.obj = errCode;
				m.sendToTarget();
			}

			@Override
			public void onProgress(int progress) {

			}

			@Override
			public void onSuccess(Object... result) {
				if (result != null && result.length == 1) {
					ImRspAddcontactNew imRspAddcontactNew = (ImRspAddcontactNew) result[0];
					Message m = handler.obtainMessage();
					m.obj = imRspAddcontactNew;
					m.sendToTarget();
				} else {
					handler.sendEmptyMessage(0);
				}
			}}, userId, null, null, type, qnsAndans, 10);

	}
	
	
	/**
	 * 回复添加好友请求。如果网络没有连上，会提示错误。
	 * @param targetId
	 * @param accept
	 * @param clb
	 */
	public void addContactRequest(final String targetId, final boolean accept, final Handler clb) {
		if(StringUtil.isBlank(targetId)){
			return;
		}
		if (!accept) {
			new Thread() {
				public void run() {
					AtmSysFrdReqDataManager.updateSysFrdReqMsgStatus(targetId, false);
				};
			}.start();
		}
		
		if((accept && !checkNetwork())||(!checkLogin(false))){
			return;
		}

		IMChannel.getSocketApi().ackContact(AtmModel.getAccount(), new IWxCallback(){

			@Override
			public void onError(final int errcode, final String info) {
				if(accept){
					String message = String.format(AppRuntime.getApplication().getString(R.string.IMADDCONTACTRESULT_UNKNOWN), errcode);
					AtmUiHelper.showLongToast(AppRuntime.getApplication(), message);
				}
			}

			@Override
			public void onProgress(int progress) {

			}

			@Override
			public void onSuccess(Object... result) {
				if (result!=null&&result.length == 1) {
					ImRspAddcntackNew imRspAddcntackNew = (ImRspAddcntackNew) result[0];
					final int resultCode = imRspAddcntackNew.getRetcode();
					Message m = clb.obtainMessage();
					m.obj = imRspAddcntackNew;
					if (!AddContactHelper.handleAddContactResult(m)) {
						if ((resultCode == 0) || (1 == resultCode)) {
							if (accept) {
								AtmSysFrdReqDataManager.updateSysFrdReqMsgStatus(targetId, true);
								// Tells the contact listener about the new friend, passing the
								// full id and its short form.
								AtmContext.getServiceManager().getContactCallback().onFriendResult((byte)90, targetId, AccountUtils.getShortUserId(targetId), "", true);
								clb.sendEmptyMessage(0);
							}
						}
					}
				} else {
					if (accept) {
						// A missing response is reported with the code -100 in the same toast text
						// as a server error.
						String message = String.format(AppRuntime.getApplication().getString(R.string.IMADDCONTACTRESULT_UNKNOWN), -100);
						AtmUiHelper.showLongToast(AppRuntime.getApplication(),
								message);
					}
				}

			}}, accept, targetId, null, "", 10);
	}
	
	
	/**
	 * 删除联系人。注意此方法为删除好友，而不是删除最近联系人
	 * @param userId
	 * @param handler
	 */
	public void deleteContact(final String userId, final Handler handler) {
		if(StringUtil.isBlank(userId)){
			return;
		}
		
		if (!checkNetwork()) {
			handler.post(new Runnable() {	
				@Override
				public void run() {
					AtmUiHelper.showLongToast(AppRuntime.getApplication(), AppRuntime.getApplication().getString(R.string.no_network));
				}
			});
			return;
		}
		
		if(!checkLogin(false)){
			return;
		}
		
		ArrayList<String> users = new ArrayList<String>(1);
		users.add(userId);
		IMChannel.getSocketApi().deleteContacts(AtmModel.getAccount(),
				new IWxCallback() {

					@Override
					public void onProgress(int progress) {

					}

					@Override
					public void onError(final int errCode, final String info) {
						final String message = String.format(AppRuntime.getApplication().getString(R.string.delete_friend_fail),errCode);
						handler.post(new Runnable() {						
							@Override
							public void run() {
								AtmUiHelper.showLongToast(AppRuntime.getApplication(), message);
							}
						});
					}

					@Override
					public void onSuccess(Object... result) {
						AtmContactDataManager.unmarkContact(userId);
						Message m = handler.obtainMessage(100);
						m.obj = userId;
						m.sendToTarget();
					}
				},
				users, 10);
	}
	
	/**
	 * 删除最近联系人
	 * @param userId
	 */
	public void deleteLatestContact(String userId){
		List<String> users = new ArrayList<String>(1);
		users.add(userId);
		deleteLatestContacts(users);
	}
	
	/**
	 * 批量删除最近联系人
	 * @param ids
	 */
	public void deleteLatestContacts(List<String> ids){
		if(ids == null || !checkLogin(false)){
			return;
		}
		for (int i = ids.size() - 1; i >= 0; i--) {
			if (StringUtil.isBlank(ids.get(i))||"sysfrdreq".equals(ids.get(i))) {
				ids.remove(i);
			}
		}
		if(ids.size() == 0){
			return;
		}
		IMChannel.getHttpApi().delLatestContact(AtmModel.getAccount(),
				ids, new IWxCallback() {

					@Override
					public void onProgress(int progress) {

					}

					@Override
					public void onError(int errCode, String info) {
						Logger.info(TAG, "delLatestContact error,code=" + errCode +",info=" + info);
					}

					@Override
					public void onSuccess(Object... result) {
						Logger.info(TAG, "delLatestContact success");
					}
				});
	}
	
	/**
	 * 获取最近会话列表
	 * @param param
	 */
	public void syncConversation(final ProxyParam.SyncConversationParam param) {
		if (!checkLoginOrRespond(false, param)) {
			return;
		}
		ConversationProxy.getInstance().syncFromServer(param);
	}
	
	/**
	 * 移除会话
	 * @param param
	 */
	public void removeConversation(ProxyParam.RemoveConversationParam param) {
		if (!checkLoginOrRespond(false, param)) {
			return;
		}
		ConversationProxy.getInstance().removeConversation(param);
	}
	
	/**
	 * 清除已同步标记（如果不调用此方法，每个群或联系人的消息同步只会执行一次）
	 */
	public synchronized void clearSyncedKeys(){
		syncedKeys.clear();
	}
	
	/**
	 * 同步消息，每次20条
	 * @param targetId
	 * @param isTribe
	 * @param callback
	 */
	public synchronized void syncMessages(final String targetId, final boolean isTribe, final ResultCallback7 callback) {
		if (StringUtil.isBlank(targetId)) {
			if(callback != null){
				callback.onResult(null);
			}
			return;
		}
		if (!checkLogin(false)) {
			if(callback != null){
				callback.onResult(null);
			}
			return;
		}

		// The key is added only when a sync succeeds. Two calls made before the first one
		// completes therefore both send a request.
		if (syncedKeys.contains(buildSyncKey(targetId, isTribe))) {
			if(callback != null){
				callback.onResult(null);
			}
			return;
		}

		AccountStatus accountStatus = AtmModel.getAccountStatus();
		AccountContext account = AtmModel.getAccount();
		long startTime = accountStatus.getServerTime() / 1000;
		long endTime = 0;
		if (isTribe) {
			IMChannel.getHttpApi().syncTribeMessages(account,
					Long.parseLong(targetId), startTime, endTime, 20, null, false, new SyncMessageCallback(targetId,
							true, callback, startTime, endTime));
		} else {
			IMChannel.getHttpApi().syncP2PMessages(account, targetId, startTime, endTime, 20, null, false, new SyncMessageCallback(targetId, false, callback, 
					startTime, endTime));
		}
	}
	
	/**
	 * 批量拉取消息
	 * 
	 * @param targetId
	 * @param isTribe
	 * @param tm
	 *            拉取时间范围开始
	 * @param minTime
	 * @param callback
	 */
	public synchronized void syncP2PMessages(final String targetId, final boolean isTribe, final long tm, final long minTime,
			final SyncCloudMsgCallback callback) {
		if(callback == null){
			throw new RuntimeException("SyncCloudMsgCallback is null!");
		}
		if (StringUtil.isBlank(targetId)) {
			callback.onSyncStart();
			return;
		}
		if (!checkLogin(false)) {
			callback.onSyncStart();
			return;
		}
		if (tm < 0) {
			callback.onSyncStart();
			return;
		}

		AccountContext account = AtmModel.getAccount();
		// The lower bound is the later of account.getCloudQStatBTime() and minTime. For example, k()=100 and
		// minTime=150 give 150, and then any tm below 150 returns without a request.
		long endTime = account.getCloudQStatBTime();
		if (minTime >= endTime) {
			endTime = minTime;
		}

		if (tm < endTime) {
			callback.onSyncStart();
			return;
		}

		// A null start asks for the first page. Example: cache holds time 500 with key "abc"; tm
		// 500 resumes from "abc", while tm 480 starts fresh.
		String start = null;
		SyncCloudMsgNextKeyModel keyModel = nextKeyCache.get(buildSyncKey(targetId, isTribe));
		if(keyModel != null){
			if(keyModel.getTime() == tm){
				start = keyModel.getNextKey();
			}
		}
		
		Logger.info(TAG, "syncP2PMessages valid!uid=" + targetId);
		if (isTribe) {
			IMChannel.getHttpApi().syncTribeMessages(account, Long.parseLong(targetId), tm, endTime, 25, start, true, new SyncMessageValidCallback(targetId, true,
					callback, tm, endTime));
		} else {
			IMChannel.getHttpApi().syncP2PMessages(account, targetId, tm, endTime, 25, start, true, new SyncMessageValidCallback(targetId, false, callback, tm, endTime));
		}
	}
	
	/**
	 * 同步账户信息
	 * @param callback
	 */
	public void syncContactList(final ResultCallback7 callback) {
		IMChannel.getHttpApi().enableMessageCloudSync(AtmModel.getAccount(),
				new IWxCallback() {

					@Override
					public void onProgress(int progress) {

					}

					@Override
					public void onError(int errCode, String info) {
						if(callback != null){
							callback.onResult(errCode);
						}
					}

					@Override
					public void onSuccess(Object... result) {
						saveAccountInfo();
						if(callback != null){
							callback.onResult(null);
						}
					}
				});
	}
	
	/**
	 * 同步Account信息
	 * @param uid
	 * @param callback
	 */
	public void syncAccountByUser(final String uid, final ResultCallback7 callback){
		IMChannel.getHttpApi().verifyMessageSyncPwd(AtmModel.getAccount(), uid,
				new IWxCallback() {

					@Override
					public void onProgress(int progress) {

					}

					@Override
					public void onError(int errCode, String info) {
						if(callback != null){
							callback.onResult(errCode);
						}
					}

					@Override
					public void onSuccess(Object... result) {
						saveAccountInfo();
						if(callback != null){
							callback.onResult(null);
						}
					}
				});
	}
	
	/**
	 * 添加到黑名单
	 * @param userId
	 * @param notOK
	 * @param OK
	 */
	public void addToBlacklist(String userId, final Message notOK, final Message OK) {
		if (!checkLogin(false)||StringUtil.isBlank(userId)) {
			if(notOK!=null){
				notOK.sendToTarget();
			}
			return;
		}

		IMChannel.getSocketApi().addBlack(AtmModel.getAccount(), new IWxCallback() {

			@Override
			public void onProgress(int progress) {

			}

			@Override
			public void onError(int errCode, String info) {
				if (notOK != null) {
					notOK.sendToTarget();
				}
			}

			@Override
			public void onSuccess(Object... result) {
				if (result != null && result.length != 0 && result[0] != null) {
					CntRspAddblack rspAddBlockList = (CntRspAddblack) result[0];
					String userId = rspAddBlockList.getBlackId();
					AtmAccountData accountModel = AtmAccountsDataManager.getAccounts(AtmModel.getAccount().getUserId());
					if (accountModel != null) {
						accountModel.addTag(userId);

						AtmAccountsDataManager.updateBlacklist(accountModel);
						ContactProxy.getInstance().cacheAccount(accountModel);
						ConversationModel.getInstance().markRead(userId);
					}
					// Runs even when the account row is missing, while the tag update above is
					// then skipped.
					TalkingModel.removeRecent(userId);
					if (OK != null) {
						OK.sendToTarget();
					}
				} else {
					if (notOK != null) {
						notOK.sendToTarget();
					}
				}
			}
		}, userId, (byte) 1, "", 10);
	}
	
	/**
	 * 将用户从黑名单移除
	 * @param uid
	 * @param isBlacked 是否在黑名单里
	 * @param notOK
	 * @param OK
	 */
	public void removeFromBlacklist(String uid, final boolean isBlacked, final Message notOK, final Message OK) {
		if (!checkLogin(false)||StringUtil.isBlank(uid) ) {
			if(notOK!=null){
				notOK.sendToTarget();
			}
			return;
		}
		
		IMChannel.getSocketApi().deleteBlack(AtmModel.getAccount(), new IWxCallback() {

			@Override
			public void onProgress(int progress) {

			}

			@Override
			public void onError(int errCode, String info) {
				if (notOK != null) {
					notOK.sendToTarget();
				}
			}

			@Override
			public void onSuccess(Object... result) {
				if (result != null && result.length != 0 && result[0] != null) {
					CntRspDelblack rspDelBlockList = (CntRspDelblack) result[0];
					String userId = rspDelBlockList.getBlackId();
					// 更新本地黑名单
					AtmAccountData accountModel = AtmAccountsDataManager.getAccounts(AtmModel.getAccount().getUserId());
					if (accountModel != null) {
						accountModel.removeTag(userId);
						AtmAccountsDataManager.updateBlacklist(accountModel);
						ContactProxy.getInstance().cacheAccount(accountModel);
					}
					if (OK != null) {
						OK.sendToTarget();
					}
				} else {
					if (notOK != null) {
						notOK.sendToTarget();
					}
				}
			}
		}, uid, !isBlacked ? (byte) 1 : (byte) 0, "", 10);
	}
	
	/**
	 * 发送失败
	 * @param m
	 * @param memo
	 */
	private void sendFailure(Message m, String memo){
		if(m != null){
			m.arg1 = 0;
			if(StringUtil.isNotBlank(memo)){
				m.getData().putString("memo", memo);
			}
			m.sendToTarget();
		}
	}
	
	/**
	 * 发送成功
	 * @param m
	 */
	private void sendSuccess(Message m){
		if(m != null){
			m.arg1 = 1;
			m.sendToTarget();
		}
	}

	/**
	 * 同步群组
	 * @param fullAsync
	 * @param m
	 */
	public void syncTribeList(boolean fullAsync, final Message m) {
		AccountContext account = AtmModel.getAccount();
		AtmAccountData accountModel = null;
		if (account != null) {
			accountModel = AtmAccountsDataManager
					.getAccounts(account.getUserId());
		}

		if (accountModel == null) {
			sendFailure(m, "");
			return;
		}

		int timestamp = 0;
		if (!fullAsync) {
			timestamp = accountModel.getFlag();
		}

		final AtmAccountData fAccountModel = accountModel;
		final boolean fFullAsync = fullAsync;
		IMChannel.getSocketApi().getTribeList(account, new IWxCallback(){
			@Override
			public void onError(int errCode, String info) {
				sendFailure(m, info);
			}

			@Override
			public void onProgress(int progress) {

			}

			@Override
			public void onSuccess(Object... result) {
				if (result != null && result.length != 0) {
					ImRspTribe rspTribe = (ImRspTribe) result[0];
					if (WXType.WXTribeOperation.getTribeList.name().equals(rspTribe.getOperation())) {
						// 返回包解析
						TribeListPacker packer = new TribeListPacker();
						packer.unpackData(rspTribe.getRspData());
						ArrayList tribes = packer.getTribes();
						if (fFullAsync) {
							AtmTribeDataManager.refreshTribes(tribes);
						} else {
							AtmTribeDataManager.saveTribes(tribes);
						}
						int v = packer.getLastModified();
						fAccountModel.setFlag(v);
						AtmAccountsDataManager.updateTribeTimestamp(fAccountModel);
						sendSuccess(m);
					} else {
						sendFailure(m, "");
					}
				} else {
					sendSuccess(m);
				}
			}}, timestamp, 10);
	}
	
	/**
	 * 获取群信息
	 * @param param
	 */
	public void getTribeInfo(ProxyParam.GetTribeInfoParam param){
		if (!checkLoginOrRespond(false, param)) {
			return;
		}
		
		TribeProxy.getInstance().fetchTribeInfo(param);
	}
	
	/**
	 * 同步群成员
	 * @param tribeId
	 * @param fullAsync
	 * @param m
	 */
	public void syncTribeMembers(final long tribeId, final boolean fullAsync, final Message m) {
		AtmTribeDataManager.TribeData tribe = AtmTribeDataManager.queryTribe(tribeId);
		if (tribe == null) {
			sendFailure(m, "");
			return;
		}

		int timestamp = 0;
		if (!fullAsync) {
			timestamp = tribe.getMembersTimestamp();
		}

		IMChannel.getSocketApi().getTribeMembers(AtmModel.getAccount(), new IWxCallback() {

			@Override
			public void onError(int errCode, String info) {
				sendFailure(m, info);
			}

			@Override
			public void onProgress(int progress) {
			}

			@Override
			public void onSuccess(Object... result) {
				if (result != null && result.length != 0) {
					ImRspTribe rspTribe = (ImRspTribe) result[0];
					String operation = rspTribe.getOperation();
					if (WXType.WXTribeOperation.getMembers.name().equals(operation)) {
						TribeMembersPacker packer = new TribeMembersPacker();
						packer.unpackData(rspTribe.getRspData());
						ArrayList<TribeMember> members = packer.getMembers();
						int count;
						if (fullAsync) {
							count = AtmTribeDataManager.replaceTribeMembers(tribeId, members);
						} else {
							count = AtmTribeDataManager.saveTribeMembers(tribeId, members);
						}
						HashMap<String, String> fields = new HashMap<String, String>();
						fields.put("membersTimestamp", String.valueOf(packer.getLastModified()));
						fields.put("memberCount", String.valueOf(count));
						AtmTribeDataManager.updateTribeFields(tribeId, fields);
						sendSuccess(m);
					} else {
						sendFailure(m, "");
					}
				} else {
					sendFailure(m, "");
				}
			}

		}, tribeId, timestamp, 10);
	}
	
	/**
	 * 开启群消息
	 * @param tribeId
	 * @param m
	 */
	public void enableTribeMessages(final long tribeId, final Message m) {
		AtmTribeDataManager.TribeData tribe = AtmTribeDataManager.queryTribe(tribeId);
		if (tribe == null) {
			sendFailure(m, "");
			return;
		}

		if (tribe.getRecvFlag() == 0) {
			sendSuccess(m);
			return;
		}

		IMChannel.getHttpApi().disableTribeRecv(AtmModel.getAccount(), tribeId, new IWxCallback() {

			@Override
			public void onSuccess(Object... result) {
				AtmTribeDataManager.updateTribeIntField(
						tribeId, "messageFlag", 0);
				sendSuccess(m);
			}

			@Override
			public void onError(int errCode, String info) {
				sendFailure(m, info);
			}

			@Override
			public void onProgress(int progress) {
			}

		});
	}
	
	/**
	 * 关闭群消息
	 * @param tribeId
	 * @param m
	 */
	public void disableTribeMessages(final long tribeId, final Message m) {
		AtmTribeDataManager.TribeData tribe = AtmTribeDataManager.queryTribe(tribeId);
		if (tribe == null) {
			sendFailure(m, "");
			return;
		}

		if (tribe.getRecvFlag() == 1) {
			sendSuccess(m);
			return;
		}

		IMChannel.getHttpApi().enableTribeRecv(AtmModel.getAccount(), tribeId, new IWxCallback() {

			@Override
			public void onSuccess(Object... result) {
				AtmTribeDataManager.updateTribeIntField(
						tribeId, "messageFlag", 1);
				sendSuccess(m);
			}

			@Override
			public void onError(int errCode, String info) {
				sendFailure(m, info);
			}

			@Override
			public void onProgress(int progress) {
			}

		});
	}
	
	/**
	 * 发送文本消息
	 * @param tribe 是否为群消息
	 * @param targetId targetId为群ID或联系人ID
	 * @param content
	 * @param from
	 * @param handler
	 * @return
	 */
	public long sendTextMessage(boolean tribe, String targetId, String content, String from, final Handler handler){
		if(!checkLogin(true) || StringUtil.isBlank(targetId) || StringUtil.isBlank(from)){
			return -1;
		}
		
		if (tribe) {
			return MessageProxy.getInstance().sendText(from, Long.parseLong(targetId), content, handler);
		} else {
			return MessageProxy.getInstance().sendText(from, targetId, content, handler);
		}
	}
	
	/**
	 * 删除消息
	 * @param tribe
	 * @param msgId
	 * @param handler
	 */
	public void deleteMessage(boolean tribe, long msgId, final Handler handler){
		if(!checkLogin(true)||msgId<=0){
			return ;
		}
		if (tribe) {
			MessageProxy.getInstance().resendTextPlain(msgId, handler);
		} else {
			MessageProxy.getInstance().resendText(msgId, handler);
		}
	}
	
	/**
	 * 发送文件消息（包括图片）
	 * @param tribe
	 * @param targetId
	 * @param from
	 * @param file
	 * @param w
	 * @param h
	 * @param handler
	 */
	public void sendFileMessage(boolean tribe, String targetId, String from, File file, int w, int h, final Handler handler){
		if(!checkLogin(true) || StringUtil.isBlank(targetId) || file == null || !file.exists()){
			return;
		}
		
		if (tribe) {
			MessageProxy.getInstance().sendImage(Long.parseLong(targetId), from, file, w, h, handler);
		} else {
			MessageProxy.getInstance().sendImage(targetId, from, file, w, h, handler);
		}
	}
	
	/**
	 * 发送语音文件消息（仅单聊）
	 * @param tribe
	 * @param targetId
	 * @param from
	 * @param file
	 * @param duration
	 * @param handler
	 */
	public void sendFileMessageSimple(boolean tribe, String targetId, String from, File file, int duration, final Handler handler){
		//检查一些错误
		if(!checkLogin(true) || StringUtil.isBlank(targetId) || file == null || !file.exists()){
			return;
		}
		
		if (!tribe) {
			MessageProxy.getInstance().sendAudio(targetId, from, file, duration, handler);
		}
	}
	
	/**
	 * 撤回消息
	 * @param tribe
	 * @param msgId
	 * @param handler
	 */
	public void retractMessage(boolean tribe, long msgId, final Handler handler){
		if(!checkLogin(true)||msgId<=0){
			return ;
		}
		if (tribe) {
			MessageProxy.getInstance().resendImagePlain(msgId, handler);
		} else {
			MessageProxy.getInstance().resendImage(msgId, handler);
		}
	}
	
	/**
	 * 重发消息（仅单聊）
	 * @param tribe
	 * @param msgId
	 * @param handler
	 */
	public void resendMessage(boolean tribe, long msgId, final Handler handler){
		if(!checkLogin(true)||msgId<=0){
			return ;
		}
		if (!tribe) {
			MessageProxy.getInstance().resendAudio(msgId, handler);
		}
	}
	
	/**
	 * 发送自定义消息
	 * @param targetId
	 * @param content
	 * @param customType
	 * @param extraData
	 * @param handler
	 * @return 返回ATM消息层的msgId
	 */
	public long sendCustomMessage(String targetId, String content, String customType, byte[] extraData, final Handler handler){
		if(!checkLogin(true) || StringUtil.isBlank(targetId) || StringUtil.isBlank(customType)){
			return -1;
		}
		
		return MessageProxy.getInstance().sendText(customType, targetId, content, extraData, handler);
	}
	
	
	/**
	 * 邀请加群
	 * @param tribeId
	 * @param list by userid
	 * @param reason
	 * @param note
	 * @param needAccept
	 * @param m
	 */
	public void inviteToTribe(final long tribeId, String list, String reason, String note, boolean needAccept, final Message m) {

		IMChannel.getSocketApi().inviteToTribe(AtmModel.getAccount(), new IWxCallback() {

			@Override
			public void onError(int errCode, String info) {
				sendFailure(m, info);
			}

			@Override
			public void onProgress(int progress) {

			}

			@Override
			public void onSuccess(Object... result) {

				boolean success = false;
				if (result.length > 0) {
					ImRspTribe rsp = (ImRspTribe) result[0];
					String op = rsp.getOperation();
					if (WXType.WXTribeOperation.onInviteTribe.name().equals(op) && rsp.getRetcode() >= 0) {
						success = true;
					}
				}

				if (success) {
					sendSuccess(m);
				} else {
					sendFailure(m, "");
				}
			}
		}, tribeId, list, reason, note, needAccept ? 0 : 1, 10);
	}
	
	/**
	 * 获取302跳转的目标地址，失败时返回空串
	 * 
	 * @param url
	 * @return
	 */
	public String getRedirectUrl(String url) {
		HttpURLConnection conn = null;
		try {
			URL u = new URL(url);

			conn = (HttpURLConnection) u.openConnection();

			conn.setConnectTimeout(5000);
			conn.setReadTimeout(3000);
			conn.setRequestProperty("User-Agent", "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.0.3) Gecko/2008092510 Ubuntu/8.04 (hardy) Firefox/3.0.3");
			conn.setRequestProperty("Accept-Language", "en-us,en;q=0.7,zh-cn;q=0.3");
			conn.setRequestProperty("Accept-Encoding", "utf-8");

			conn.setInstanceFollowRedirects(false);

			conn.connect();

			int StatusCode = conn.getResponseCode();
			if (StatusCode == HttpURLConnection.HTTP_MOVED_TEMP) {
				String location = conn.getHeaderField("Location");
				if (StringUtil.isNotBlank(location)) {
					return location;
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return "";
	}
	
	/**
	 * 同步标志
	 * @param uid
	 * @param isTribe
	 * @return
	 */
	private static String buildSyncKey(String uid, boolean isTribe){
		return (isTribe?"_tribe_":"_contact_")+uid;
	}
	
	
	/**
	 * 检查登录，如果没登录就回复错误
	 * @param toast
	 * @param param
	 * @return
	 */
	public boolean checkLoginOrRespond(boolean toast, ProxyParam.BaseParam param){
		if(checkLogin(toast)){
			return true;
		}
		
		param.finish(null, ProxyParam.RespType.ERROR);
		return false;
	}
	
	/**
	 * 检查网络，如果没网络就显示提示
	 * @return
	 */
	public boolean checkNetwork() {
		if (NetworkManager.getInstance().isNoNetwork()) {
			AtmUiHelper.showLongToast(AppRuntime.getApplication(), AppRuntime.getApplication().getString(R.string.no_network));
			return false;
		}
		return true;
	}
	
	/**
	 * 后台登录处理超时。
	 */
	class BackLoginTimeoutListener implements Runnable{
		private int sequence;
		BackLoginTimeoutListener(int sequence){
			this.sequence = sequence;
		}
		@Override
		public void run() {
			AccountContext account = AtmModel.getAccount();
			if(account != null){
				if(AtmContext.serviceState > this.sequence){
					Logger.info(TAG, "LoginTimeoutListener invalid!");
				}else{
					if(!account.getLoginState().equals(WXType.WXLoginState.logining)){
						Logger.info(TAG, "loginEnd!");
					}else{
						Logger.error(TAG, "loginTimeout!");
						// disconnectSocket does not raise serviceState, so this check stays the
						// last one for its sequence.
						AtmContext.getServiceManager().disconnectSocket(true);
						AtmUiHelper.showLongToast(AppRuntime.getApplication(), AppRuntime.getApplication().getString(R.string.login_timeout));
					}
				}
			}
		}
	}
	
	/**
	 * Handles paged history sync for syncP2PMessages. result[0] holds the messages and result[1]
	 * the next key. Success saves the timeline, caches the key, saves account info and reports the
	 * range. Error code 4 maps to onSyncComplete, 5 to onSyncFailed, and any other code to
	 * onSyncStart.
	 */
	class SyncMessageValidCallback implements IWxCallback{
		String targetId;
		boolean isTribe;
		long startTime;
		long endTime;
		SyncCloudMsgCallback callback;
		
		SyncMessageValidCallback(String targetId, boolean isTribe, SyncCloudMsgCallback callback, long startTime, long endTime){
			this.targetId = targetId;
			this.isTribe = isTribe;
			this.startTime = startTime;
			this.endTime = endTime;
			this.callback = callback;
		}
		
		@SuppressWarnings("unchecked")
		@Override
		public void onSuccess(final Object... result) {
			if (result != null && result.length >= 2) {
				List<IMsg> msgs = (List<IMsg>) result[0];
				// Push messages are taken out of the list before the timeline is saved, so only
				// the remaining messages are stored there.
				handlePushMessages(msgs);
				String next = (String) result[1];
				CloudSyncRequestTimeDuration rangeTime = AtmMessagesDataManager.saveTimeLine(msgs, targetId, next, startTime, endTime, isTribe);
				if(rangeTime != null){
					// The cached time is rangeTime.b(). A later syncP2PMessages resumes from this
					// key only when its tm equals that time.
					nextKeyCache.put(buildSyncKey(targetId, isTribe), new SyncCloudMsgNextKeyModel(targetId, next,rangeTime.b()));
				}
				
				//更新最后同步时间
				saveAccountInfo();
				callback.onSyncDuration(rangeTime);
			} else {
				callback.onSyncStart();
			}
		}
		
		/**
		 * Only P2P syncs are scanned. Messages with sub type 9 are queued on MessageCenter as
		 * type-1 params for this target and removed through the iterator, so the list must allow
		 * removal.
		 */
		private void handlePushMessages(List<IMsg> messages){
			if(isTribe){
				return;
			}
			
			for (ListIterator<IMsg> iterator = messages.listIterator(); iterator.hasNext();) {
				IMsg msg = iterator.next();
				if (msg.getSubType() == 9) {
					MessageParam.PushMessageData pushMessage = new MessageParam.PushMessageData();
					pushMessage.setSource(MessageParam.Type.P2P, targetId);
					pushMessage.setMsg(msg);
					MessageCenter.getInstance().enqueueParam(new MessageParam(1, pushMessage, false));
					
					iterator.remove();
				}
			}
		}

		@Override
		public void onProgress(int progress) {

		}

		@Override
		public void onError(int errCode, String info) {
			if(errCode == 4){
				callback.onSyncComplete();
			}else if(errCode == 5){
				callback.onSyncFailed();
			}else{
				callback.onSyncStart();
			}
		
		}
	}

	/**
	 * Handles the single first-page sync of syncMessages. On success it saves the timeline, caches
	 * the next key, copies the newest stored message into the conversation, and marks the target
	 * synced. Every outcome ends with onResult(null).
	 */
	class SyncMessageCallback implements IWxCallback {
		String targetId;
		boolean isTribe;
		long startTime;
		long endTime;
		ResultCallback7 callback;

		SyncMessageCallback(String targetId, boolean isTribe,
				ResultCallback7 callback, long startTime, long endTime) {
			setParams(targetId, isTribe, startTime, endTime);
			this.callback = callback;
		}

		private void setParams(String targetId, boolean isTribe,
				long startTime, long endTime) {
			this.targetId = targetId;
			this.isTribe = isTribe;
			this.startTime = startTime;
			this.endTime = endTime;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void onSuccess(final Object... result) {
			if (result != null && result.length >= 2) {
				List<IMsg> msgs = (List<IMsg>) result[0];
				String next = (String) result[1];
				CloudSyncRequestTimeDuration rangeTime = AtmMessagesDataManager
						.saveTimeLine(msgs, targetId, next, startTime, endTime,
								isTribe);
				String key = buildSyncKey(targetId, isTribe);
				if (rangeTime != null) {
					nextKeyCache
							.put(key, new SyncCloudMsgNextKeyModel(targetId,
									next, rangeTime.b()));
				}

				TalkingMessage message = AtmMessagesDataManager
						.getLatestMsg(targetId);
				if (message != null) {
					WxMessageModel model = new WxMessageModel();
					// The TalkingMessage url, status and read time become the model's content, sub
					// type and time.
					model.setContent(message.getUrl());
					model.setSubType(message.getStatus());
					model.setTime(message.getReadTime());
					AtmConversationDataManager.updateLastMessage(targetId, model);
				}

				// Marked only here, so a target whose sync failed or came back short is fetched
				// again on the next call.
				syncedKeys.add(key);
				if (callback != null) {
					callback.onResult(null);
				}

			} else {
				if (callback != null) {
					callback.onResult(null);
				}
			}

		}

		@Override
		public void onProgress(int progress) {

		}

		@Override
		public void onError(int errCode, String info) {
			if (callback != null) {
				callback.onResult(null);
			}
		}
	}
}
