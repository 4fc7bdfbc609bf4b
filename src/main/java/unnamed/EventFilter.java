/*
 * Decides whether a posted event reaches its tag's subscriber; false drops it.
 */
package unnamed;

public interface EventFilter {

    boolean accept(Tagged e);

}
