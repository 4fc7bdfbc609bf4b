/*
 * Runs one online-status poll per timer tick for its OnlineStatusManager. It stops early when the
 * chat service is offline, there is no network, the app is in the background or no screen is set.
 * Polls are throttled per screen and network type using the owner's lastRefreshTime. It then
 * gathers contacts for the current screen and refreshes and notifies only when some were found.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

class OnlineStatusTask extends TimerTask {

    final OnlineStatusManager owner;

    OnlineStatusTask(OnlineStatusManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!AtmState.getChatService().isOnline()) {
            return;
        }

        if (NetworkMonitor2.getInstance().isNoNetwork()) {
            AtmLog.logDebug(OnlineStatusManager.TAG, "netTypeIsNotAvailable!return!");
            return;
        }

        // skip polling while the app is in the background
        if (AppEnv.isAppInBackground()) {
            AtmLog.logDebug(OnlineStatusManager.TAG, "appIsBack,onlineStatusTimerPause!return!");
            return;
        }

        String refUi = owner.refUi;
        if (StringUtils3.isBlank(refUi)) {
            AtmLog.logDebug(OnlineStatusManager.TAG, "refUi is blank!return!");
            return;
        }

        // check the interval to avoid updating to frequent
        if (owner.lastRefreshTime > 0) {
            long interval;
            long now = SystemClock.elapsedRealtime();

            boolean isNetWifi = NetworkMonitor2.getInstance().isWifi();
            if ("conv".equals(refUi)) {
                interval = isNetWifi ? 10000 : 60000;
            } else if ("main".equals(refUi)) {
                interval = isNetWifi ? 30000 : 300000;
            } else if ("talk".equals(refUi)) {
                interval = isNetWifi ? 10000 : 20000;
            } else {
                interval = -1;
            }

            if (now - owner.lastRefreshTime < interval) {
                return;
            }
        }

        // The time is stamped before contacts are gathered, so a poll that finds no contacts still
        // restarts the interval.
        owner.lastRefreshTime = SystemClock.elapsedRealtime();

        // prepare the users
        List<Song> accounts = new ArrayList<Song>();
        // An unrecognised refUi, or "talk" with no refObject, keeps the empty list, so nothing is
        // refreshed or notified.
        if ("conv".equals(refUi)) {
            accounts = owner.getConversationContacts();
        } else if ("main".equals(refUi)) {
            accounts = ContactSyncHelper.queryContacts(false);
        } else if ("talk".equals(refUi)) {
            if (owner.refObject != null) {
                List<String> subAccounts = ((OnlineStatusManager.MemberProvider) owner.refObject).getMembers();
                List<String> ids = new ArrayList<String>();
                for (String subAccount : subAccounts) {
                    // Numeric member ids are dropped before the cache lookup.
                    if (!AtmSessionStore.isNumeric(subAccount)) {
                        ids.add(subAccount);
                    }
                }
                accounts = owner.getContactsByIds(ids);
            }
        }

        if (accounts != null && accounts.size() > 0) {
            OnlineStatusManager.refreshOnlineStatus(accounts);
            owner.notifyRefresh(refUi);
        }
    }

}
