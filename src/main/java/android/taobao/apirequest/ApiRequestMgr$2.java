package android.taobao.apirequest;

/**
 * Task that wakes up the threads waiting on the given lock.
 */
final class LockNotifyTask extends CancelableTask {
	final ApiRequestMgr mgr;
	final Object lock;

	LockNotifyTask(ApiRequestMgr mgr, Object lock) {
		this.mgr = mgr;
		this.lock = lock;
	}

	@Override
	public boolean call() {
		synchronized (lock) {
			// Wakes at most one thread waiting on lock; notify needs the monitor held.
			lock.notify();
			return false;
		}
	}
}
