/*
 * Stores a batch of fetched contact profiles, updating existing contacts or inserting new ones,
 * and broadcasts a friends refresh. It then hands the same user id list and callback to the
 * session manager's fetchUserInfos. A failure skips storage but calls fetchUserInfos the same way.
 */
package unnamed;

import android.content.Intent;

import java.util.HashMap;
import java.util.List;

// 批量拉取联系人资料回调
class ProfileBatchCallback implements ResultCallback {
    final ImSessionManager manager;
    final List userIds;
    final ResultCallback7 callback;

    ProfileBatchCallback(ImSessionManager manager, List userIds,
                                    ResultCallback7 callback) {
        this.manager = manager;
        this.userIds = userIds;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object... args10) {
        if (args10 != null && args10.length > 0) {
            HashMap<String, ContactInfo2> profileMap = (HashMap<String, ContactInfo2>) args10[0];
            for (ContactInfo2 contact : profileMap.values()) {
                if (contact != null) {
                    // 查询本地联系人
                    String id = EnvironmentConfig.normalizeUserId(contact.getNick());
                    Song c = ContactSyncHelper.queryContactByUid(id);
                    if (c != null) {
                        // As in ContactProfileCallback2, the flag is true only for contacts that
                        // are not locked.
                        ContactSyncHelper.updateProfileWithContact(id, contact, !c.isLocked());
                    } else {
                        // 添加到数据库
                        ContactSyncHelper.insertProfile(contact);
                    }
                }
            }
            // 拉取完成后通知刷新联系人
            AtmContext2.getInstance().sendBroadcast2(
                    new Intent("refresh_friends"));
        }
        // Runs for null or empty arguments too. The broadcast above is sent only when an argument
        // was present.
        manager.fetchUserInfos(userIds, callback);
    }

    @Override
    public void onFailure(int code, String info) {
        manager.fetchUserInfos(userIds, callback);
    }

  @Override
  public void onCode(int result){}
}
