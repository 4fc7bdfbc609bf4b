/*
 * Second stage of the contact sync chain. It re-syncs the contact list when the server's contact
 * timestamp differs from the stored one, and records the group and contact timestamps on the
 * account record. It then issues the blacklist request with a BlackListCallback. The account,
 * Message and stored timestamps come from its ContactListCallback2 parent.
 */
package unnamed;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.itf.mimsc.ContactInfo;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspGetUnionContact;

import java.util.ArrayList;

// 联合业务获取好友回调
class UnionContactCallback implements ResultCallback {
    final ContactListCallback2 parent;
    /**
     * Server group timestamp from the first stage, saved here together with the contact timestamp.
     */
    final int groupTimestamp;

    UnionContactCallback(ContactListCallback2 parent, int group) {
        this.parent = parent;
        this.groupTimestamp = group;
    }

    @Override
    public void onFailure(int code, String info) {
        if (parent.message != null) {
            parent.message.sendToTarget();
        }
    }

  @Override
  public void onCode(int result){}

    @Override
    public void onSuccess(Object... args3) {
        if (args3 == null || args3.length != 1 || args3[0] == null) {
            if (parent.message != null) {
                parent.message.sendToTarget();
            }
            return;
        } else {
            ImRspGetUnionContact response = (ImRspGetUnionContact) args3[0];
            int creationTime = response.getTimestamp();
            // 时间戳与服务器数据不同
            ArrayList<ContactInfo> contacts = response.getContactList();
            // An unchanged contact timestamp skips the contact write, but the timestamps are still
            // saved afterwards, keyed by the record's getUpdateTime value, and the blacklist is
            // still requested.
            if (parent.contactTimestamp != creationTime) {
                ContactSyncHelper.syncContactInfos(contacts);
            }
            // 本地数据同步完毕，更新时间戳
            AccountDao.updateGroupTimestamps(parent.profile
                    .getUpdateTime(), groupTimestamp, creationTime);

            // 获取黑名单
            IMChannel.getSocketApi().a(parent.account, new BlackListCallback(this),
                    parent.blackTimestamp, 0, 300, 10);
        }
    }
}
