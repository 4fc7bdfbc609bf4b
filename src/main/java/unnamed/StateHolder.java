/*
 * Mutable holder for a single public enabled flag, false until set.
 */
package unnamed;

public class StateHolder {
    public boolean enabled;
}
