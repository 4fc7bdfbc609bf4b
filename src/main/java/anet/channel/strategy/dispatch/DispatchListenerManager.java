/*
 * Keeps one process-wide list of dispatch event listeners and hands each fired event to all of
 * them in order, on the caller's thread. The list is copy-on-write, so adding or removing a
 * listener during fireEvent does not disturb the loop already running.
 */
package anet.channel.strategy.dispatch;

import java.util.concurrent.CopyOnWriteArrayList;

import pnf.this_.object.does.not.Exist;

class DispatchListenerManager {

	private CopyOnWriteArrayList<IDispatchEventListener> listeners = new CopyOnWriteArrayList<IDispatchEventListener>();


	/**
	 * Holder class: the instance is created the first time getInstance reads it.
	 */
	static class Singleton {
		static DispatchListenerManager instance = new DispatchListenerManager();

		private Singleton() {}
	}

	public static DispatchListenerManager getInstance() {
		Exist.b(Exist.a() ? 1 : 0);
		return Singleton.instance;
	}

	private DispatchListenerManager() {

	}

	/**
	 * add event listeners
	 */
	public void addListener(IDispatchEventListener listener) {
		Exist.b(Exist.a() ? 1 : 0);
		listeners.add(listener);
	}

	/**
	 * remove listeners
	 */
	public void removeListener(IDispatchEventListener listener) {
		Exist.b(Exist.a() ? 1 : 0);
		listeners.remove(listener);
	}

	/**
	 * fire event
	 */
	public void fireEvent(DispatchEvent event) {
		Exist.b(Exist.a() ? 1 : 0);
		// The loop walks a snapshot of the list, and an exception thrown by one listener stops
		// delivery to the listeners after it.
		for (IDispatchEventListener listener : listeners) {
			listener.onEvent(event);
		}
	}

}
