/*
 * Loads one page of friend-request messages in the background, looks up the cached users for their
 * senders in one batch, pairs each message with its user, advances the activity's loaded count and
 * sends the page to the UI handler as message 1.
 */
package unnamed;

import android.os.Message;

import com.alibaba.icbu.openatm.activity.seller.AtmSysFrdReqActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class SysFrdReqLoadThread extends Thread {
    final AtmSysFrdReqActivity activity;

    public SysFrdReqLoadThread(AtmSysFrdReqActivity atmSysFrdReqActivity) {
        this.activity = atmSysFrdReqActivity;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        this.activity.isLoading = true;
        // The current count is passed before the page size; increaseCount below moves the count
        // forward by the number of items built.
        List<TradeItem> messages = MessageDao.queryRecentMsgs("sysfrdreq", AtmSysFrdReqActivity.getCount(this.activity), AtmSysFrdReqActivity.getPageSize(this.activity));
        // A null result sends nothing and leaves the count unchanged.
        if (messages != null) {
            List arrayList = new ArrayList();
            for (TradeItem item : messages) {
                if (item != null) {
                    // Each message's name is the id used for the batch user lookup.
                    arrayList.add(item.getName());
                }
            }
            Map loadUsersByIds = UserCacheManager.getInstance().loadUsersByIds(arrayList);
            // The id list is replaced by the list of paired results.
            arrayList = new ArrayList();
            for (TradeItem tradeItem : messages) {
                if (tradeItem != null) {
                    // A sender missing from the cache gives a null song, and the item is still
                    // kept.
                    Song song = (Song) loadUsersByIds.get(tradeItem.getName());
                    SourceSelection sourceSelection = new SourceSelection();
                    sourceSelection.setSong(song);
                    sourceSelection.setSource(tradeItem);
                    arrayList.add(sourceSelection);
                }
            }
            // The count grows only by non-null messages: for example, 20 results containing 2
            // nulls add 18.
            AtmSysFrdReqActivity.increaseCount(this.activity, arrayList.size());
            Message obtainMessage = AtmSysFrdReqActivity.getUiHandler(this.activity).obtainMessage(1);
            obtainMessage.obj = arrayList;
            AtmSysFrdReqActivity.getUiHandler(this.activity).sendMessage(obtainMessage);
        }
    }
}
