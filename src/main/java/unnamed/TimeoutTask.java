/*
 * Watchdog posted by SyncRequest.fetchData. After 60 seconds it sets timedOut, which silences
 * later results, and reports code 9; requests already in flight are not stopped.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class TimeoutTask implements Runnable {

    final SyncRequest owner;

    TimeoutTask(final SyncRequest _owner) {
        owner = _owner;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        owner.timedOut = true;
        if (owner.listener != null) {
            owner.listener.onFailure(9, "");
        }
    }
}
