/*
 * Reacts to data-change notices by scheduling a message adapter refresh on the activity's UI
 * thread, but only when the activity has an adapter at that moment.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import pnf.this_.object.does.not.Exist;

public class AdapterRefreshCallback implements DataChangeNotifier.DataChangeListener {
    final TalkingActivity activity;

    public AdapterRefreshCallback(TalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChanged() {
        Exist.b(Exist.a() ? 1 : 0);
        if (TalkingActivity.getMessageAdapter(activity) != null) {
            activity.runOnUiThread(new AdapterRefreshRunnable(this));
        }
    }
}
