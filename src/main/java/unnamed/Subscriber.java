/*
 * Receives events posted under its tag once any filter has accepted them.
 */
package unnamed;

public interface Subscriber<T extends Tagged> {

    void inform(T event);
}
