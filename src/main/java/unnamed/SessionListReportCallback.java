/*
 * Records how long a session-list load took, then tells the dispatcher the load is done, whether
 * it succeeded or failed.
 */
package unnamed;

import android.os.SystemClock;

class SessionListReportCallback implements ResultCallback {
    final MessageDispatcher owner;
    final long startTime;

    SessionListReportCallback(MessageDispatcher loginListener2, long startClock) {
        this.owner = loginListener2;
        this.startTime = startClock;
    }

    @Override
    public void onSuccess(Object... objArr) {
        // The duration is elapsedRealtime minus startTime, so startTime must come from the same
        // clock. The fifth argument is "1" here and "0" on failure.
        StatUtils.commitSampledEvent(65116, "Page_SessionList", 1.0, null, "1", String.valueOf(SystemClock.elapsedRealtime() - startTime), "");
        MessageDispatcher.notifySessionListDone(owner);
    }

    @Override
    public void onFailure(int i, String str) {
        StatUtils.commitSampledEvent(65116, "Page_SessionList", 1.0, null, "0", String.valueOf(SystemClock.elapsedRealtime() - startTime), "");
        MessageDispatcher.notifySessionListDone(owner);
    }

    @Override
    public void onCode(int i) {
    }
}
