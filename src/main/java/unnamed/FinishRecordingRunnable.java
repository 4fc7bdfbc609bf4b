/*
 * Calls the activity's finishRecording when run, so that step can be posted to a handler or to the
 * UI thread queue.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import pnf.this_.object.does.not.Exist;

public class FinishRecordingRunnable implements Runnable {
    final TalkingActivity activity;

    public FinishRecordingRunnable(TalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        TalkingActivity.finishRecording(activity);
    }
}
