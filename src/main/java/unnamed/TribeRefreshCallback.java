/*
 * Receives the outcome of one cloud sync started by loadWithRetry. A success records the range and
 * calls loadWithRetry again with the count that was already raised, a fallback appends the
 * captured local page, and an error or timeout only notifies handlers and releases the loading
 * flag.
 */
package unnamed;

import com.alibaba.icbu.openatm.constant.AtmConstants.MessageActionType;
import com.alibaba.mobileim.channel.cloud.itf.CloudSyncRequestTimeDuration;

import java.util.List;

class TribeRefreshCallback implements SyncCallback {
    final TribeMessageManager manager;
    /**
     * This is the retry count after loadWithRetry has incremented it, so passing it back moves the
     * chain one step closer to the cap of ten.
     */
    final int nextPage;
    final List messages;

    TribeRefreshCallback(TribeMessageManager manager, int nextPage, List messages) {
        this.manager = manager;
        this.nextPage = nextPage;
        this.messages = messages;
    }

    @Override
    public void onSuccess(CloudSyncRequestTimeDuration segment) {
        // A null segment records nothing but still triggers the next load.
        if(segment != null) {
            TimeRangeManager.getInstance().insertRange(this.manager.syncDurations, segment.a(), segment.b());
        }

        this.manager.loadWithRetry(this.nextPage);
    }

    @Override
    public void onFallback() {
        this.manager.appendMessages(this.messages, MessageActionType.REFRESH);
    }

    @Override
    public void onError() {
        // Nothing is appended on error or timeout; events 4 and 5 carry the count so that handlers
        // can tell which round failed.
        this.manager.dispatchToHandlers(4, 1, this.nextPage, (Object)null);
        this.manager.loading = false;
    }

    @Override
    public void onTimeout() {
        this.manager.dispatchToHandlers(5, 1, this.nextPage, (Object)null);
        this.manager.loading = false;
    }
}
