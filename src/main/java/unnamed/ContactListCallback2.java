/*
 * First stage of a three-step contact sync. It receives the group list and re-syncs groups when
 * the server timestamp differs from the local one. It then issues the next socket call with a
 * UnionContactCallback, which in turn leads to BlackListCallback. Its fields carry the timestamps,
 * account, account record and Message that the later stages read through their parent references.
 * On a failure or empty response at any of the three stages, the Message, if given, is sent to its
 * target.
 */
package unnamed;

import android.os.Message;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspGetWwGroup;
import com.alibaba.mobileim.channel.itf.mimsc.UserGroup;

import java.util.List;
import com.taobao.cun.bundle.atm.R;

// 获取分组列表回调(第一层)
class ContactListCallback2 implements ResultCallback {
    final ImSessionManager manager;
    final Message message;
    /**
     * Group-list timestamp stored locally. It is compared with the server's to decide whether
     * groups are re-synced.
     */
    final int lastTimestamp;
    /**
     * Stored contact timestamp. It is sent with the next request and compared in
     * UnionContactCallback.
     */
    final int contactTimestamp;
    final AccountContext account;
    final SearchCriteria profile;
    /**
     * Stored blacklist timestamp. It is sent with the blacklist request and compared in
     * BlackListCallback.
     */
    final int blackTimestamp;
    /**
     * When true, BlackListCallback may start a ContactSyncManager sync at the end of the chain.
     */
    final boolean needRefresh;

    ContactListCallback2(ImSessionManager manager, Message message,
                                    int lastTimestamp, int contactTimestamp, AccountContext id,
                                    SearchCriteria profile, int blackTimestamp,
                                    boolean needRefresh) {
        this.manager = manager;
        this.message = message;
        this.lastTimestamp = lastTimestamp;
        this.contactTimestamp = contactTimestamp;
        this.account = id;
        this.profile = profile;
        this.blackTimestamp = blackTimestamp;
        this.needRefresh = needRefresh;
    }

    @Override
    public void onFailure(int code, String info) {
        if (message != null) {
            message.sendToTarget();
        }
    }

  @Override
  public void onCode(int result){}

    @Override
    public void onSuccess(Object... args2) {
        if (args2 != null && args2.length == 1 && args2[0] != null) {
            // 服务器返回分组列表
            ImRspGetWwGroup result = (ImRspGetWwGroup) args2[0];
            int timestamp = result.getTimestamp();

            // 与本地时间戳不一样，同步通讯录分组
            if (timestamp != lastTimestamp) {
                List<UserGroup> groups = result.getGroupList();
                // 增加一个黑名单分组
                UserGroup black = new UserGroup();
                black.setGroupId(Long.MIN_VALUE);
                black.setGroupName(AppEnv.getApplication().getString(
                        R.string.black_list));
                black.setParentId(-1L);
                groups.add(black);
                // 同步分组
                GroupSync.syncGroups(groups);
            }
            // 获取联系人
            AtmLog.logInfo(ImSessionManager.getTag(), "getContactList!contactTimestamp="
                    + contactTimestamp);
            // The server's group timestamp travels in UnionContactCallback so it can be stored
            // with the contact timestamp later. It is passed even when groups were not re-synced.
            IMChannel.getSocketApi().a(
                    account,
                    new UnionContactCallback(this,
                            timestamp), contactTimestamp, 0, 10);
        } else {
            if (message != null) {
                message.sendToTarget();
            }
        }
    }
}
