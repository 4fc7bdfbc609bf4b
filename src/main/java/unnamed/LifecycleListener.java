/*
 * Contract for objects told to start and stop, through two argument-free callbacks.
 */
package unnamed;

public interface LifecycleListener {
    void onStart();

    void onStop();
}
