/*
 * Exposes RuntimeFlags.getEnabled() as a static on/off check.
 */
package unnamed;

public class ConfigGate {

    public static boolean isEnabled() {
        return RuntimeFlags.getEnabled();
    }
}
