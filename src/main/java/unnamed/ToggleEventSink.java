/*
 * Receiver for enable and disable signals; AppEventToggler turns them into events.
 */
package unnamed;

public interface ToggleEventSink {
    void onEnable ();
    void onDisable ();
}
