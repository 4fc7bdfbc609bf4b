/*
 * Handles the server's latest-contacts reply during a conversation sync. Each remote entry with a
 * key is added to the store if absent, under a default name made from a localized label and its
 * formatted time, and the newest entry is tracked. The sync time is then saved. When member data
 * is present, the newest peer becomes the session and all members are cached. Finally the names to
 * fetch are set on the request and type 3 is queued on ConversationManager2.
 */
package unnamed;

import com.alibaba.icbu.openatm.proxy.ProxyParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import pnf.this_.object.does.not.Exist;

class ConversationSyncCallback implements ResultCallback {
    final ConversationManager2 owner;
    final ProxyParam.ConversationListParam param;
    final SearchCriteria conversation;

    ConversationSyncCallback(ConversationManager2 owner, ProxyParam.ConversationListParam param,
            SearchCriteria conversation) {
        this.owner = owner;
        this.param = param;
        this.conversation = conversation;
    }

    @Override
    public void onSuccess(Object... params) {
        if (params == null || params.length == 0) {
            param.finish(null, ProxyParam.RespType.ERROR);
        } else {
            // Tracks the key with the largest timestamp. With timestamps 100, 250 and 180 the
            // entry at 250 wins; on a tie the earlier entry stays, because the comparison is
            // strict.
            String newestP2P = "";
            long newestP2PTimestamp = 0l;
            List<TokenInfo> remotes = (List) params[0];
            ArrayList<String> result = new ArrayList<String>();
            Iterator<TokenInfo> remoteConversations = remotes.iterator();
            while (remoteConversations.hasNext()) {
                TokenInfo remote = remoteConversations.next();
                String key = remote.getKey();
                long timestamp = remote.getTimestamp();
                if (!StringUtils3.isBlank(key)) {
                    result.add(key);
                    String defaultConversationName =
                            AppEnv.getApplication().getString(R.string.atm_latest_contact_time)
                                    + TimeFormatter
                                    .format(timestamp * 1000);
                    // The timestamp is multiplied by 1000 before formatting, so the remote value
                    // is treated as seconds.
                    ConversationHelper.addConversationIfAbsent(defaultConversationName, -1,
                            timestamp, key,
                            AccountUtils
                                    .getShortUserId(key));
                    if (timestamp > newestP2PTimestamp) {
                        newestP2P = key;
                        newestP2PTimestamp = timestamp;
                    }
                }
            }
            long latestSyncTime = 0L;
            // A second argument, when present, is the new sync time; otherwise 0 is saved.
            if (params.length > 1) {
                latestSyncTime = (Long) params[1];
            }
            AccountDao.updateSyncAndConversationTime(conversation.getUpdateTime(),
                    latestSyncTime);

            if (params.length > 2) {
                HashMap<String, Entity> members = (HashMap) params[2];

                if (StringUtils3.hasText(newestP2P)) {
                    Entity member = members.get(newestP2P);
                    if (member != null) {
                        AtmState.setSession(member);
                    }
                }

                owner.cacheMembers(members);
                // When member data came back, names are cleared so that type 3 takes the
                // local-load path instead of a second remote fetch.
                result.clear();
            }
            param.setNames(result);
            owner.sendRequest((byte) 3, param);
        }
    }

    @Override
    public void onCode(int arg0) {
        Exist.mark(Exist.check() ? 1 : 0);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        Exist.mark(Exist.check() ? 1 : 0);
        param.fail(errorMsg);
    }
}
