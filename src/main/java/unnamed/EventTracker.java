/*
 * Records a tracking event by key and id, with three extra objects.
 */
package unnamed;

public interface EventTracker {
	public void track(String actKey, int eventId, Object invoker, Object p2, Object p3);
}
