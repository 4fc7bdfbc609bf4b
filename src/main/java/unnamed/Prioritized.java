/*
 * Marks event types that expose an integer priority. EventHandler2 and the bus subscription
 * methods accept only such types.
 */
package unnamed;

public interface Prioritized {
    public int getPriority();
}
