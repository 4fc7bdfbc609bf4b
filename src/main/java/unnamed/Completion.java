/*
 * Callback with no arguments that signals some work has completed.
 */
package unnamed;

public interface Completion {
    void onComplete();
}
