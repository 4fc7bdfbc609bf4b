/*
 * Polls peers' online status on a daemon timer and pushes any changes into the user cache, contact
 * sync and UI broadcasts. start schedules an OnlineStatusTask to run after one second and then
 * every ten seconds. The task reads refUi and refObject, which are set through setRefUi, and picks
 * contacts with getConversationContacts or getContactsByIds. It then calls refreshOnlineStatus and
 * notifyRefresh. stop clears the singleton and cancels the timer, so a later getInstance call
 * builds a new manager with a new timer.
 */
package unnamed;

import android.content.Intent;

import com.alibaba.icbu.openatm.provider.data.ConversationData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class OnlineStatusManager {

    static final String TAG = OnlineStatusManager.class.getSimpleName();

    private static OnlineStatusManager instance;

    private Timer timer;
    private boolean started;

    /**
     * Names the screen being shown, such as "conv", "main" or "talk"; the task uses it to choose
     * contacts and a polling interval.
     */
    String refUi;
    /**
     * For "talk" this must be a MemberProvider, because the task casts it to one.
     */
    Object refObject;
    /**
     * Holds the elapsedRealtime of the last poll; it is -1 until the first poll, which therefore
     * skips the interval check.
     */
    long lastRefreshTime = -1;

    public static OnlineStatusManager getInstance() {
        if (instance == null) {
            instance = new OnlineStatusManager();
        }
        return instance;
    }

    OnlineStatusManager() {
        // A daemon timer, so its thread does not keep the JVM from exiting.
        this.timer = new Timer(true);
        this.started = false;
    }

    public void setRefUi(String ui, Object obj) {
        this.refUi = ui;
        this.refObject = obj;
    }

    /**
     * To start the polling process.
     */
    public void start() {
        // The started flag keeps repeated start calls from scheduling duplicate tasks.
        if (!started) {
            started = true;
            timer.schedule(new OnlineStatusTask(this), 1000, 10000);
        }
    }

    /**
     * Refresh the online status information.
     */
    public static void refreshOnlineStatus(List<Song> contacts) {
        if (contacts != null && contacts.size() > 0) {
            List<String> ids = new ArrayList<String>();
            // Maps each id to its local favorite flag, which is compared below with the remote
            // isEnabled value; a repeated id keeps the flag of the last contact.
            Map<String, Boolean> idsMapForCheck = new HashMap<String, Boolean>();
            for (Song c : contacts) {
                ids.add(c.getFileName());
                idsMapForCheck.put(c.getFileName(), c.isFavorite());
            }

            Map<String, Option> userMap = AtmContext2.getSessionContext().queryOptions(ids);

            // drop those whose status has not changed
            for (Map.Entry<String, Boolean> entry : idsMapForCheck.entrySet()) {
                // Remote entries whose flag matches the local one are removed, so only changed
                // users remain; ids that have no remote entry are left alone.
                Option remoteUser = userMap.get(entry.getKey());
                if (remoteUser != null) {
                    Boolean localStatus = entry.getValue();
                    if (localStatus.equals(remoteUser.isEnabled())) {
                        userMap.remove(entry.getKey());
                    }
                }
            }

            if (userMap != null && userMap.size() > 0) {
                ArrayList<Option> users = new ArrayList<Option>(userMap.values());
                UserCacheManager.getInstance().updateUsers(users);

                ContactSyncHelper.updateOnlineStatus(users);
            }
        }
    }

    /**
     * To stop the process.
     */
    public void stop() {
        instance = null;
        timer.cancel();
        started = false;
    }

    void notifyRefresh(String refUi) {
        // "conv" notifies the conversation manager and "talk" broadcasts refresh_online; every
        // call, whatever refUi is, also broadcasts refresh_friends.
        if ("conv".equals(refUi)) {
            ConversationManager.getInstance().notifyChanged();
        } else if ("talk".equals(refUi)) {
            AtmContext2 context = AtmContext2.getInstance();
            Intent intent = new Intent("refresh_online");
            context.sendBroadcast2(intent);
        }
        Intent intent = new Intent("refresh_friends");
        AtmContext2.getInstance().sendBroadcast2(intent);
    }

    final List<Song> getConversationContacts() {
        List<Song> result;
        List<ConversationData> conversations = ConversationHelper.queryAllConversations();
        // A null query yields an empty list, and only p2p conversations with supported peer ids
        // are looked up.
        if (conversations == null) {
            result = new ArrayList<Song>();
        } else {
            List<String> ids = new ArrayList<String>();
            for (ConversationData cd : conversations) {
                if (cd.getType().equals(ConversationData.Type.p2p) && AccountUtils.isSupportedP2pId(cd.getPeerId())) {
                    ids.add(cd.getPeerId());
                }
            }

            result = getContactsByIds(ids);
        }

        return result;
    }

    final List<Song> getContactsByIds(List<String> ids) {
        List<Song> contacts = new ArrayList<Song>();
        Map<String, Song> userMap = UserCacheManager.getInstance().loadUsersByIds(ids);
        // Ids with no cached user map to null and are left out of the result.
        for (Map.Entry<String, Song> entry : userMap.entrySet()) {
            if (entry.getValue() != null) {
                contacts.add(entry.getValue());
            }
        }
        return contacts;
    }

    /**
     * provide us group's members.
     */
    public static interface MemberProvider {

        public ArrayList<String> getMembers();

    }
}
