/*
 * Background task that writes one browsing history entry through HistoryStore, URL-encoding one
 * value as UTF-8 before storage. PageTrackHandler supplies every value up front, so run reads only
 * final fields.
 */
package unnamed;

import android.content.Context;
import android.taobao.util.MyUrlEncoder;

class TrackRunnable implements Runnable {
    final PageTrackHandler owner;
    final Context context;
    final String eventName;
    final String eventValue;
    final String encodedValue;
    final String category;
    final String action;
    final String label;

    TrackRunnable(PageTrackHandler owner, Context context, String eventName, String eventValue,
                  String encodedValue, String category, String action, String label) {
        this.owner = owner;
        this.context = context;
        this.eventName = eventName;
        this.eventValue = eventValue;
        this.encodedValue = encodedValue;
        this.category = category;
        this.action = action;
        this.label = label;
    }

    @Override
    public void run() {
        // A new store is created on each run, bound to the context passed in.
        HistoryStore historyStore = new HistoryStore(context);

        historyStore.saveHistory(eventName, eventValue,
                MyUrlEncoder.encod(encodedValue, "UTF-8"), category, action,
                label);
    }
}
