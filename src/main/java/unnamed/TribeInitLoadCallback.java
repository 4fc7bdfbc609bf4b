/*
 * Runs once a conversation has been initialised. It loads the first page of stored messages and
 * the saved cloud-sync time ranges, tidies the ranges, and hands both to the owning manager.
 */
package unnamed;

import com.alibaba.icbu.openatm.constant.AtmConstants.MessageActionType;
import com.alibaba.mobileim.channel.cloud.itf.CloudSyncRequestTimeDuration;

import java.util.List;

class TribeInitLoadCallback implements ResultCallback7 {
    final TribeMessageManager manager;

    TribeInitLoadCallback(TribeMessageManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(Object message) {
        // The offset is the manager's current message count, so a list that is already filled
        // yields the next page rather than the first; at most 20 rows come back.
        List tmpList = MessageDao.queryRecentMsgs(this.manager.tribeId, this.manager.messages.size(), 20);
        List<CloudSyncRequestTimeDuration> list = CloudTimelineDao.loadTimeline(this.manager.tribeId);
        // Either clean-up step can change the list in place, and their boolean results decide
        // whether it is written back, so an unchanged timeline is never re-saved.
        boolean doSave = TimeRangeManager.getInstance().mergeOverlaps(list);
        AccountContext oTime = AtmState.getUser();
        // Ranges older than the account's cloud start time are dropped only when there is a user
        // and that time is positive; otherwise flag is false.
        boolean flag = oTime != null && oTime.getCloudQStatBTime() > 0L?TimeRangeManager.getInstance().removeBefore(list, oTime.getCloudQStatBTime()):false;
        if(doSave || flag) {
            CloudTimelineDao.saveTimeline(this.manager.tribeId, list);
        }

        // Stored before appendMessages so that later loadWithRetry calls choose their segment from
        // the cleaned list.
        this.manager.syncDurations = list;
        this.manager.appendMessages(tmpList, MessageActionType.INIT_LOAD);
    }
}
