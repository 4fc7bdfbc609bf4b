/*
 * Polls contacts' online status on a daemon Timer and picks which contacts to poll from the screen
 * named by setRefSource: "conv", "main" or "talk". The task first runs after 1 s and then every 10
 * s. It skips when the user is logged out, there is no network, the app is in the background or no
 * source is set, and it throttles by source and network type using lastRefreshTime. The gathered
 * ContactData goes to updateOnlineStatus, which pushes only changed statuses, and then
 * notifyRefresh broadcasts to the UI. refUi, contactIdsProvider and lastRefreshTime are shared
 * between callers and the timer thread.
 */
package com.alibaba.icbu.openatm.timer;

import android.content.Intent;
import android.os.SystemClock;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.AtmModel;
import com.alibaba.icbu.openatm.Logger;
import com.alibaba.icbu.openatm.manager.NetworkManager;
import com.alibaba.icbu.openatm.model.ConversationModel;
import com.alibaba.icbu.openatm.provider.data.ContactData;
import com.alibaba.icbu.openatm.provider.data.ConversationData;
import com.alibaba.icbu.openatm.provider.data.OnlineStatusModel;
import com.alibaba.icbu.openatm.provider.datamanager.AtmContactDataManager;
import com.alibaba.icbu.openatm.provider.datamanager.AtmConversationDataManager;
import com.alibaba.icbu.openatm.proxy.ContactProxy;
import com.alibaba.icbu.openatm.util.AtmUtil;
import unnamed.AccountUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class AtmOnlineStatusTimer {
    private static final String logTag = AtmOnlineStatusTimer.class.getSimpleName();
    /**
     * Minimum gap in ms between "conv" refreshes when not on Wi-Fi (60 s).
     */
    private static final long SEARCH_REFRESH_INTERVALS_SLOW_NET = 60000;
    /**
     * Minimum gap in ms between "talk" refreshes when not on Wi-Fi (20 s).
     */
    private static final long INTERVALS_TALK_SLOW_NET = 20000;
    /**
     * Minimum gap in ms between "main" refreshes when not on Wi-Fi (5 min).
     */
    private static final long REFRESH_INTERVALS_SLOW_NET = 300000;
    /**
     * Serves as both the timer period and the Wi-Fi gap for "conv" and "talk"; "main" on Wi-Fi
     * uses three times this value, 30 s.
     */
    private static final long REFRESH_INTERVALS_FAST_NET = 10000;
    
    /**
     * SystemClock.elapsedRealtime() of the last refresh; -1 means none yet, so the first
     * qualifying tick is never throttled.
     */
    private long lastRefreshTime = -1;

    private boolean running = false;
    private String refUi;

    /**
     * Read only when refUi is "talk", and only if it implements IGetContactIds; any other object
     * leaves the talk refresh empty.
     */
    private Object contactIdsProvider;
    /**
     * 获取实时联系人ids的回调
     */
    public static interface IGetContactIds{
        public ArrayList<String> getContactIds();
    }

    /**
     * stop() resets this field, so the next call builds a new timer with lastRefreshTime back at
     * -1.
     */
    public static AtmOnlineStatusTimer getInstance() {
        if (instance == null) {
            instance = new AtmOnlineStatusTimer();
        }
        return instance;
    }
    /**
     * 设置刷新来源
     * @param refId
     * "talk"--通过{@link IGetContactIds}获取联系人对话界面
     * "conv"--会话列表界面
     * "main"--全量联系人列表
     * @param contactIdsProvider 当"talk"刷新时，必须通过它实时获取contact的 id
     */
    public void setRefSource(String refId,Object contactIdsProvider) {
        // Both values are copied into locals at each tick, so a change takes effect on the next
        // tick and cannot split one tick between two sources.
        this.refUi=refId;
        this.contactIdsProvider=contactIdsProvider;
    }

    AtmOnlineStatusTimer() {
    }

    private static AtmOnlineStatusTimer instance = null;
    /**
     * Daemon timer, so it does not keep the process alive; a cancelled Timer rejects new
     * schedules, so after stop() start() needs a fresh instance from getInstance().
     */
    private Timer timer = new Timer(true);

    public void start() {
        // Repeated start() calls would otherwise schedule a second task on the same timer.
        if (running) {
            return;
        }
        running = true;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
            	if(!AtmModel.getAccountStatus().isLoggedIn()) return;
                if(NetworkManager.getInstance().isNoNetwork()){
                    Logger.debug(logTag, "netTypeIsNotAvailable!return!");
                    return;
                }
                if (AppRuntime.isAppInBackground()) {
                    Logger.debug(logTag, "appIsBack,onlineStatusTimerPause!return!");
                    return;
                }
                String target_ui = refUi;
                if (StringUtil.isBlank(target_ui)) {
                    Logger.debug(logTag, "refUi is blank!return!");
                    return;
                }

                // Throttle: for example, "main" on Wi-Fi refreshed at 100000 ms and ticking at
                // 125000 ms gives 25000 < 30000, so it skips. An unknown source leaves
                // intervalControl at -1, which never throttles, but it also gathers no contacts
                // below.
                if (lastRefreshTime > 0) {
                	long timeElapsed = SystemClock.elapsedRealtime();
                	long intervalControl = -1;
                	boolean fastNet = NetworkManager.getInstance().isWifi();
                    if ("conv".equals(target_ui)) {
                    	intervalControl = fastNet? REFRESH_INTERVALS_FAST_NET : SEARCH_REFRESH_INTERVALS_SLOW_NET;
                    } else if ("main".equals(target_ui)) {
                    	intervalControl = fastNet? REFRESH_INTERVALS_FAST_NET*3 : REFRESH_INTERVALS_SLOW_NET;
                    } else if ("talk".equals(target_ui)) {
                    	intervalControl = fastNet? REFRESH_INTERVALS_FAST_NET : INTERVALS_TALK_SLOW_NET;
                    }
                    if (timeElapsed-lastRefreshTime < intervalControl) {
                		return;
                	}
                }
                // Stamped before gathering, so a tick that finds no contacts still counts toward
                // the throttle.
                lastRefreshTime = SystemClock.elapsedRealtime();
                Object provider = contactIdsProvider;
                List<ContactData> contactsToRefresh = new ArrayList<ContactData>();
                if ("conv".equals(target_ui)) {
                	contactsToRefresh = loadConversationContacts();
                } else if ("main".equals(target_ui)) {
                    contactsToRefresh = AtmContactDataManager.queryAllContacts(false);
                } else if ("talk".equals(target_ui) && provider instanceof IGetContactIds) {
					// Ids that AtmUtil.isInvalidUserId rejects are dropped before the contact
					// lookup.
					List<String> ids_talk=((IGetContactIds)provider).getContactIds(); 
                	List<String> validIds = new ArrayList<String>();
                	for (String id : ids_talk) {
                	    if (!AtmUtil.isInvalidUserId(id)) {
                	        validIds.add(id);
                	    }
                	}
                    contactsToRefresh = fetchContacts(validIds);
                }
                // Notifications go out whenever some contacts were gathered, even if
                // updateOnlineStatus found no change.
                if (contactsToRefresh != null && contactsToRefresh.size() > 0) {
                    updateOnlineStatus(contactsToRefresh);
                    notifyRefresh(target_ui);
                }
            }

        }, 1000, REFRESH_INTERVALS_FAST_NET);
    }

    /**
     * Compares each contact's stored online flag with the service's answer and removes matching
     * entries from the returned map. Whatever is left, including entries with no stored
     * counterpart, goes to ContactProxy and AtmContactDataManager. Example: stored A online and B
     * offline, service says both online, so only B is pushed. A null or empty list returns at
     * once.
     */
    public static void updateOnlineStatus(List<ContactData> contactsToRefresh) {
    	if(contactsToRefresh == null || contactsToRefresh.size() <= 0){
            return;
        }
		List<String> ids = new ArrayList<String>();
		Map<String, Boolean> contactsMap = new HashMap<String, Boolean>();
		for(ContactData contact : contactsToRefresh){
			ids.add(contact.getUserId());
			contactsMap.put(contact.getUserId(), contact.isOnline());
		}
    	Map<String, OnlineStatusModel> status = AtmContext.getServiceManager().getOnlineStatus(ids);
		// 对比出有哪些没有发生变化，把状态无变化的从map中移除掉
		for(Map.Entry<String, Boolean> entry : contactsMap.entrySet()){
			OnlineStatusModel model = status.get(entry.getKey());
			if(model != null && entry.getValue().equals(model.isOnline())){
				status.remove(entry.getKey());
			}
		}
    	if (status != null && status.size() > 0) {
    		ArrayList<OnlineStatusModel> finalStatus = new ArrayList<OnlineStatusModel>(status.values());
    		ContactProxy.getInstance().updateOnlineStatus(finalStatus);
            AtmContactDataManager.updateOnlineStatus(finalStatus);
        }
	}

	/**
	 * Drops the singleton and cancels the timer; later ticks of the cancelled task never run.
	 */
	public void stop() {
    	instance = null;
        timer.cancel();
        running = false;
    }

    /**
     * "conv" refreshes ConversationModel, "talk" broadcasts "refresh_online", and every source,
     * "main" included, broadcasts "refresh_friends".
     */
    private void notifyRefresh(String target_ui) {
        if ("conv".equals(target_ui)) {
            ConversationModel.getInstance().refresh();
        } else if ("talk".equals(target_ui)) {
        	AtmContext.getInstance().broadcast(new Intent("refresh_online"));
        }
        AtmContext.getInstance().broadcast(new Intent("refresh_friends"));
    }

    /**
     * Only p2p conversations whose id passes AccountUtils.isSupportedP2pId are polled. A null conversation list
     * yields an empty result.
     */
    private List<ContactData> loadConversationContacts() {
        List<ConversationData> all = AtmConversationDataManager.getAllConversations();
        List<ContactData> contactsToRefresh;
        if (all == null) {
            contactsToRefresh = new ArrayList<ContactData>();
        } else {
            List<String> userIds = new ArrayList<String>();
            for (ConversationData d : all) {
                if (d.getType().equals(ConversationData.Type.p2p) && AccountUtils.isSupportedP2pId(d.getPeerId())) {
                    userIds.add(d.getPeerId());
                }
            }
            // Ids that have no ContactData in ContactProxy are dropped inside fetchContacts.
            contactsToRefresh = fetchContacts(userIds);
        }
        return contactsToRefresh;
    }
    
    /**
     * loadContacts may map ids to null; those are skipped, and the result follows the map's
     * iteration order rather than the order of userIds.
     */
    private List<ContactData> fetchContacts(List<String> userIds) {
    	List<ContactData> contacts = new ArrayList<ContactData>();
    	Map<String, ContactData> nullableContacts = ContactProxy.getInstance().loadContacts(userIds);
    	for(Map.Entry<String, ContactData> entry : nullableContacts.entrySet()){
    		ContactData c = entry.getValue();
    		if(c != null){
    			contacts.add(c);
    		}
    	}
        return contacts;
    }
}
