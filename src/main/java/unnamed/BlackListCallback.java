/*
 * Last stage of the contact sync chain begun by ContactListCallback2, whose state it reaches
 * through parent.parent. It normalizes the blacklist ids and saves the list on the account record
 * when the timestamp has changed. It then loads initial online status while the session store has
 * not marked that load done, broadcasts a friends refresh, removes blacklisted users from the
 * contacts and may start a contact sync.
 */
package unnamed;

import android.content.Intent;

import com.alibaba.mobileim.channel.itf.mimsc.CntRspGetblack;

import java.util.List;

// 获取黑名单回调
class BlackListCallback implements ResultCallback {
    final UnionContactCallback parent;

    BlackListCallback(UnionContactCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object... args4) {
        // A null or empty response sends the pending Message to its target, the same as a failure.
        if (args4 == null || args4.length == 0 || args4[0] == null) {
            if (parent.parent.message != null) {
                parent.parent.message.sendToTarget();
            }
        } else {
            final CntRspGetblack response = (CntRspGetblack) args4[0];
            int creationTime = response.getTimestamp();
            List<String> blackList = response.getBlackList();
            if (blackList != null) {
                // Ids are normalized in place, so the saved list and the removal below use the
                // same form.
                for (int i = 0; i < blackList.size(); ++i) {
                    String name = blackList.get(i);
                    name = EnvironmentConfig.normalizeUserId(name);
                    blackList.set(i, name);
                }
            }
            // 保存黑名单至本地数据库
            if (parent.parent.blackTimestamp != creationTime) {
                //黑名单列表存在tag中
                parent.parent.profile.setTags(blackList);
                //count存储黑名单时间戳
                parent.parent.profile.setCount(creationTime);
                AccountDao.updateBlacklist(parent.parent.profile);
            }

            // 初始化在线状态
            if (!AtmSessionStore.getInstance()
                    .isFirstLoadOnlineStatus()) {
                AtmLog.logInfo(ImSessionManager.getTag(), "firstLoadOnlineStatus!");
                OnlineStatusManager.refreshOnlineStatus(ContactSyncHelper.queryContacts(false));
                AtmSessionStore.getInstance().markFirstLoadDone();
            }

            // 刷新联系人
            AtmContext2.getInstance().sendBroadcast2(
                    new Intent("refresh_friends"));
            AtmLog.logInfo(ImSessionManager.getTag(), "refreshContactProfile!");

            // 移除黑名单用户
            if (blackList != null && !blackList.isEmpty()) {
                parent.parent.manager.removeContacts(blackList);
            }

            // 需要时同步联系人变更
            if (parent.parent.needRefresh && EnvironmentConfig.isSyncEnabled()) {
                ContactSyncManager.getInstance().sync();
            }
        }
    }

    @Override
    public void onFailure(int code, String info) {
        if (parent.parent.message != null) {
            parent.parent.message.sendToTarget();
        }
    }

  @Override
  public void onCode(int result){}
}
