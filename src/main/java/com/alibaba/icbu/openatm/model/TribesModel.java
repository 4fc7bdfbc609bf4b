/*
 * Keeps a single shared, in-memory list of the user's tribes and an LRU cache holding member lists
 * for up to five tribes. Public methods send requests through TribeProxy, ContactProxy or the
 * service manager, each carrying a message from obtainMessage with a request code. The reply comes
 * back to handleMessage, which updates the list or cache and dispatches a numeric event: 1 tribe
 * list, 2 receive flag, 3 members, 4 join, 5/6 tribe removed, 7 tribe info. Member loading is
 * chained: code 9 caches the members, loadMemberContacts attaches contacts from cache, and any
 * missing ones are fetched and applied on code 4.
 */
package com.alibaba.icbu.openatm.model;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.util.LruCache;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.provider.data.ContactData;
import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager.TribeData;
import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager.TribeMemberData;
import com.alibaba.icbu.openatm.proxy.ContactProxy;
import com.alibaba.icbu.openatm.proxy.ProxyParam.ContactParam;
import com.alibaba.icbu.openatm.proxy.ProxyParam.GetTribeInfoParam;
import com.alibaba.icbu.openatm.proxy.ProxyParam.RespType;
import com.alibaba.icbu.openatm.proxy.ProxyParam.TribeInviteParam;
import com.alibaba.icbu.openatm.proxy.ProxyParam.TribeMemberParam;
import com.alibaba.icbu.openatm.proxy.ProxyParam.TribeMessageFlagParam;
import com.alibaba.icbu.openatm.proxy.ProxyParam.TribeParam;
import com.alibaba.icbu.openatm.proxy.ProxyParam.UpdateTribeAttribParam;
import com.alibaba.icbu.openatm.proxy.TribeProxy;
import com.alibaba.icbu.openatm.wxsdk.callback.processor.MessageParam.TribeSysMessage;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class TribesModel extends BaseModel {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile TribesModel instance;

    private ArrayList<TribeData> tribes = new ArrayList<TribeData>();

    /**
     * Capacity 5 counts entries, since the default LruCache size per entry is 1; adding a sixth
     * tribe's members evicts the least recently used list.
     */
    private LruCache<Long, ArrayList<TribeMemberData>> memberCache
            = new LruCache<Long, ArrayList<TribeMemberData>>(5);

    /**
     * Maps a member to its uid so mapList can build the id list used for contact lookups.
     */
    private ISelector<TribeMemberData, String> uidSelector = new ISelector<TribeMemberData, String>() {
        @Override
        public String select(TribeMemberData obj) {
            return obj.getUid();
        }
    };

    /**
     * Bound to the main looper, so system tribe messages are handled on the UI thread, as the list
     * and cache are elsewhere.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // 2000 reloads the tribe list, 2001 reloads one tribe's members, and 2002/2003 drop a
            // tribe, raising event 5 or 6 respectively.
            switch (msg.what) {
                case 2000:
                    loadTribes();
                    break;
                case 2001:
                    TribeSysMessage tribeMsg = (TribeSysMessage) msg.obj;
                    loadMembers(tribeMsg.getTribeId());
                    break;
                case 2002:
                case 2003:
                    tribeMsg = (TribeSysMessage) msg.obj;
                    TribeData tribe = removeTribe(tribeMsg.getTribeId());
                    if (tribe != null) {
                        // Conversations are keyed by the tribe id as a string, so the tribe's chat
                        // entry is removed too.
                        ConversationModel.getInstance().removeConversation(String.valueOf(tribeMsg.getTribeId()));
                        if (msg.what == 2002) {
                            TribesModel.this.dispatchEvent(5, tribe);
                        } else {
                            TribesModel.this.dispatchEvent(6, tribe);
                        }
                    }
                    break;
            }
            // Returning true marks every message as consumed, including unknown codes.
            return true;
        }
    });

    private TribesModel() {
        register(this);
        // Subscribes the handler above to message center channel 8, which delivers the codes 2000
        // to 2003; onDestroy unregisters it.
        AtmContext.getServiceManager().getMessageCenter().registerHandler(handler, 8);
    }

    public static TribesModel getInstance() {
        if (instance == null) {
            synchronized (TribesModel.class) {
                if (instance == null) {
                    instance = new TribesModel();
                }
            }
        }
        return instance;
    }

    @Override
    protected void onDestroy() {
        AtmContext.getServiceManager().getMessageCenter().unregisterHandler(handler);
        // Clearing the singleton lets a later getInstance build and register a fresh model.
        instance = null;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 8:
            case 11:
                TribeParam tribeParam = (TribeParam) msg.obj;
                if (tribeParam.getRespType() == RespType.ERROR) {
                    // Code 8 is an ordinary list load and maps to event 1; code 11 is the reload
                    // after a join and maps to event 4.
                    dispatchEvent(msg.what != 11 ? 1 : 4, 0, 0, tribeParam.getErrorMessage());
                    break;
                }
                ArrayList<TribeData> lt = (ArrayList<TribeData>) tribeParam.getData();
                // A null list is treated as empty, so listeners see no tribes instead of the
                // previous list.
                if (lt == null) {
                    lt = new ArrayList<TribeData>();
                }
                sortTribes(lt);
                // The field is replaced, so a list obtained earlier from getTribes keeps the old
                // contents.
                tribes = lt;
                dispatchEvent(msg.what == 11 ? 4 : 1, 1);
                break;
            case 9:
                TribeMemberParam memberParam = (TribeMemberParam) msg.obj;
                if (memberParam.getRespType() == RespType.ERROR) {
                    dispatchEvent(3, 0, 0, memberParam.getErrorMessage());
                } else {
                    ArrayList<TribeMemberData> mbs = (ArrayList<TribeMemberData>) memberParam.getData();
                    if (mbs != null) {
                        // An empty member list is reported as an error and is not cached.
                        if (mbs.isEmpty()) {
                            dispatchEvent(3, 0, 0, "No tribe members.");
                        } else {
                            memberCache.put(memberParam.getTribeId(), mbs);
                            loadMemberContacts(memberParam.getTribeId());
                        }
                    } else {
                        dispatchEvent(3, 0, 0, "Unknown error.");
                    }
                }
                break;
            case 4:
                ContactParam contactParam = (ContactParam) msg.obj;
                if (contactParam.getRespType() == RespType.ERROR) {
                    dispatchEvent(3, 0, 0, contactParam.getErrorMessage());
                } else {
                    applyContacts((Map<String, ContactData>) contactParam.getData());
                    // A LOCAL reply raises event 3 with second argument 2, the same signal
                    // loadMemberContacts sends while contacts are still being fetched.
                    if (contactParam.getRespType() == RespType.LOCAL) {
                        dispatchEvent(3, 2, 0, null);
                    }else {
                        dispatchEvent(3);
                    }
                }
                break;
            case 10:
                TribeInviteParam inviteParam = (TribeInviteParam) msg.obj;
                if (inviteParam.getRespType() == RespType.ERROR) {
                    dispatchEvent(4, 0, 0, inviteParam.getErrorMessage());
                } else {
                    // After a successful join the tribe is dropped and the list is refetched with
                    // code 11, so event 4 is raised only once the new list arrives.
                    removeTribe(inviteParam.getTribeId());
                    TribeProxy.getInstance().fetchTribes(new TribeParam(obtainMessage(11)));
                }
                break;
            case 7:
                TribeMessageFlagParam flagParam = (TribeMessageFlagParam) msg.obj;
                if (flagParam.getRespType() == RespType.ERROR) {
                    dispatchEvent(2, 0, 0, flagParam.getErrorMessage());
                } else {
                    TribeData tribe = findTribeById(flagParam.getTribeId());
                    if (tribe == null) {
                        dispatchEvent(2, 0, 0, "No this tribe.");
                    } else {
                        tribe.setRecvFlag(flagParam.getFlag());
                        // The receive flag is a sort key, so the list is sorted again after it
                        // changes.
                        sortTribes(tribes);
                        dispatchEvent(2);
                    }
                }
                break;
            case 12:
                GetTribeInfoParam infoParam = (GetTribeInfoParam) msg.obj;
                if (infoParam.getRespType() == RespType.ERROR) {
                    dispatchEvent(7, 0, 0, infoParam.getErrorMessage());
                } else {
                    TribeData t = findTribeById(infoParam.getTribeId());
                    if (t == null) {
                        t = new TribeData();
                        t.setTid(infoParam.getTribeId());
                        // A tribe not yet in the list is appended unsorted; below, only non-blank
                        // text fields and a positive member count overwrite existing values.
                        tribes.add(t);
                    }
                    if (StringUtil.isNotBlank(infoParam.getBulletin())) t.setBulletin(infoParam.getBulletin());
                    if (StringUtil.isNotBlank(infoParam.getIcon())) t.setIcon(infoParam.getIcon());
                    if (StringUtil.isNotBlank(infoParam.getName())) t.setName(infoParam.getName());
                    if (infoParam.getMemberCount() > 0) t.setMemberCount(infoParam.getMemberCount());
                    dispatchEvent(7);
                }
                break;
        }
    }

    public void forceRefreshTribes() {
        // All three list loaders route their reply to code 8; this one also sets force refresh,
        // and syncTribes uses fetchTribes instead of loadTribes.
        TribeParam p = new TribeParam(obtainMessage(8));
        p.setForceRefresh(true);
        TribeProxy.getInstance().loadTribes(p);
    }

    public void loadTribes() {
        TribeParam p = new TribeParam(obtainMessage(8));
        TribeProxy.getInstance().loadTribes(p);
    }

    public void syncTribes() {
        TribeParam p = new TribeParam(obtainMessage(8));
        TribeProxy.getInstance().fetchTribes(p);
    }

    public void refreshTribeInfo(long tid) {
        TribeData tribeData = findTribeById(tid);
        if (tribeData != null) {
            // Only tribes already in the list can be refreshed; the tribe's info last-modified
            // value travels with the request, and the reply arrives as code 12.
            GetTribeInfoParam getTribeInfoParam = new GetTribeInfoParam(tid, tribeData.getInfolastModified(), obtainMessage(12));
            AtmContext.getServiceManager().getTribeInfo(getTribeInfoParam);
        }

    }

    public ArrayList<TribeData> getTribes() {
        return tribes;
    }

    public TribeData getTribeById(long tid) {
        for (TribeData tribe: tribes) {
            if (tribe.getTid() == tid) {
                return tribe;
            }
        }
        return null;
    }

    public ArrayList<TribeMemberData> getTribeMembers(long tid) {
        // Null when the tribe's members were never loaded or were evicted; otherwise the cached
        // list itself is returned.
        return memberCache.get(tid);
    }

    public TribeData findTribeById(long id) {
        for (TribeData tribe: tribes) {
            if (tribe.getTid() == id) {
                return tribe;
            }
        }
        return null;
    }

    //删除部落，返回被删除的部落
    private TribeData removeTribe(long tid) {
        // Removes through the iterator so the list can change during the scan; only the first
        // matching tribe is removed.
        for (Iterator<TribeData> iter = tribes.iterator(); iter.hasNext(); ) {
            TribeData tribe = iter.next();
            if (tribe.getTid() == tid) {
                iter.remove();
                return tribe;
            }
        }
        return null;
    }

    public boolean setMessageRecvFlag(long tribeid, boolean onMessage) {
        // Returns false, with no request and no event, when the tribe is not in the list.
        boolean valid = false;
        TribeData tribe = findTribeById(tribeid);
        if (tribe != null) {
            valid = true;
            // Flag 1 receives messages and flag 0 blocks them. The return value only says
            // whether the request was sent; the result arrives as code 7.
            int newFlag = onMessage ? 0 : 1;
            TribeMessageFlagParam p = new TribeMessageFlagParam(tribeid, newFlag, obtainMessage(7));
            TribeProxy.getInstance().updateMessageFlag(p);
        }
        return valid;
    }

    private void loadMemberContacts(long id) {
        ArrayList<TribeMemberData> ts = getTribeMembers(id);
        if (ts == null) {
            dispatchEvent(3, 0, 0, "Internal error, please try later.");
            return;
        }
        ArrayList<String> ids = mapList(ts, uidSelector);
        Map<String, ContactData> remoteContacts = new HashMap<String, ContactData>();
        ArrayList<String> unCachedIds = new ArrayList<String>();
        // Fills remoteContacts with whatever contacts are already cached for these ids.
        ContactProxy.getInstance().fillFromCache(ids, remoteContacts);
        for (TribeMemberData td: ts) {
            ContactData cd = remoteContacts.get(td.getUid());
            if (cd != null) {
                td.setContact(cd);
            } else if (td.getContact() == null) {
                unCachedIds.add(td.getUid());
            }
        }
        // Example: three members, two found in cache and the third with no contact, leaves one
        // missing id, so event 3 goes out with argument 2 and a fetch is sent whose reply arrives
        // as code 4.
        if (unCachedIds.isEmpty()) {
            dispatchEvent(3);
        } else {
            //正在提取联系人信息，但有缓存
            dispatchEvent(3, 2, 0, null);
            Message m = obtainMessage(4);
            ContactProxy.getInstance().fetchContacts(new ContactParam(ids, m));
        }
    }

    private void applyContacts(Map<String, ContactData> newContacts) {
        if (newContacts == null || newContacts.isEmpty()) {
            return;
        }
        // The reply does not name a tribe, so contacts are applied to every cached member list;
        // snapshot gives a copy to iterate without touching the cache's access order.
        for (ArrayList<TribeMemberData> members: memberCache.snapshot().values()) {
            for (TribeMemberData mbd : members) {
                ContactData cd = newContacts.get(mbd.getUid());
                if (cd != null) {
                    mbd.setContact(cd);
                }
            }
        }
    }

    public void loadMembers(long tid) {
        TribeMemberParam p = new TribeMemberParam(tid, obtainMessage(9));
        TribeProxy.getInstance().loadMembers(p);
    }

    public void refreshMembers(long tid) {
        // Unlike loadMembers, this requires the tribe to be in the list and uses fetchMembers with
        // auto refresh; both reply on code 9.
        TribeData tribe = findTribeById(tid);
        if (tribe == null) {
            dispatchEvent(3, 0, 0, "Internal error, please try later.");
        } else {
            TribeMemberParam p = new TribeMemberParam(tid, obtainMessage(9));
            p.setAutoRefresh(true);
            TribeProxy.getInstance().fetchMembers(p);
        }
    }

    //加入部落
    public void joinTribe(long tid, boolean onReceiveMessage) {
        TribeData tribe = findTribeById(tid);
        if (tribe == null) {
            // An unknown tribe yields event 4 with argument 0, and an already joined tribe yields
            // event 4 at once with no request sent.
            dispatchEvent(4, 0);
        } else {
            if (tribe.hasJoinIn()) {
                dispatchEvent(4, onReceiveMessage ? 1 : 0);
            } else {
                // The invite carries the tribe's master, recommender and valid code; its reply
                // arrives as code 10.
                TribeInviteParam param = new TribeInviteParam(tribe.getTid(), tribe.getMasterId(),
                        tribe.getRecommender(), tribe.getValidCode(), onReceiveMessage, obtainMessage(10));
                TribeProxy.getInstance().invite(param);
            }
        }
    }

    public void setVibration(long tribeid, boolean on) {
        TribeData tribe = findTribeById(tribeid);
        if (tribe != null) {
            // The local flag changes at once, even before the server update, which has no reply
            // message; event 1 is raised whether or not the tribe was found.
            tribe.setVibration(on);
        }
        // The vibration attribute is sent as 1 for on and 0 for off.
        UpdateTribeAttribParam param = new UpdateTribeAttribParam(tribeid, "messageVibration", on ? 1 : 0, null);
        TribeProxy.getInstance().updateAttrib(param);
        dispatchEvent(1);
    }

    private void sortTribes(ArrayList<TribeData> tribes) {
        if (tribes == null || tribes.isEmpty()) {
            return;
        }
		// Names are compared with a Chinese-locale collator, so Chinese names order by that
		// locale's collation rules and not by raw char codes.
		final Collator collator = Collator.getInstance(Locale.CHINA);
		TribeData[] sortedArr = new TribeData[tribes.size()];
		tribes.toArray(sortedArr);
		// Order: joined tribes first, then receive flag 1 before other flags, then name. Example:
		// A joined with flag 0 sorts before B not joined with flag 1, since the join test is
		// checked first.
		Arrays.sort(sortedArr, new Comparator<TribeData> () {
			@Override
			public int compare(TribeData tribe1, TribeData tribe2) {
				//已加入的群排在前面
				if (tribe1.hasJoinIn() != tribe2.hasJoinIn()) {
					return tribe1.hasJoinIn() ? -1 : 1;
				}
				if (tribe1.getRecvFlag() != tribe2.getRecvFlag()) {
					return tribe1.getRecvFlag() == 1 ? -1 : 1;
				}
				//同样状态下，依据Name的正序排序
                String name1 = tribe1.getName();
                String name2 = tribe2.getName();
                return collator.compare(name1, name2);
            }
        });
        // Results are written back into the same list so callers holding this list see the new
        // order.
        for (int i = 0; i < tribes.size(); i++) {
            tribes.set(i, sortedArr[i]);
        }
    }

}
