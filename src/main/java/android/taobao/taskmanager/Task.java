/*
 * Base for tasks run by the taskmanager TaskManager: call() does the work and returns whether it
 * is done, and onRemove, onStop and onResume are hooks the manager posts on lifecycle changes.
 * Package fields hold timing, a STATE_ value, attribute bits tested by the is* methods and a run
 * count, kept in atomics shared across threads.
 */
package android.taobao.taskmanager;

import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class Task {
	public static final int MUST_NETWORK = 0x00000002;
	public static final int MUST_ACCURATE = 0x00000008;
	public static final int PERMANENT = 0x00000001;
	public static final int AUTO_REMOVED = 0x00000004;

	public abstract boolean call();

	protected void onRemove() {
	}

	protected void onStop() {
	}

	protected void onResume() {
	}

	long repeat = 0;
	long next = 0;
	long delay = 0;
	AtomicInteger state = new AtomicInteger(0);
	AtomicInteger attribut = new AtomicInteger(0);
	AtomicInteger count = new AtomicInteger(0);

	@Override
	public boolean equals(Object o) {
		if (o != null) {
			// Equality is by class name only, so two instances of one subclass count as the same
			// task.
			return TextUtils.equals(getClass().getName(), o.getClass().getName());
		}
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		return getClass().getName().hashCode();
	}

	boolean isPermanent(){
		return (attribut.get() & PERMANENT) > 0;
	}
	boolean isMustNetwork(){
		return (attribut.get() & MUST_NETWORK) > 0;
	}
	boolean isAutoRemoved(){
		return (attribut.get() & AUTO_REMOVED) > 0;
	}
	boolean isMustAccurate(){
		return (attribut.get() & MUST_ACCURATE) > 0;
	}
	
	static final int STATE_PENGDING = 0;
	static final int STATE_RUNNING = 1;
	static final int STATE_STOP = 2;
	static final int STATE_FINISHED = 3;
}
