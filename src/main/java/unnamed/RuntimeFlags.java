/*
 * Exposes a flag that starts false; this class provides no way to change it.
 */
package unnamed;

public class RuntimeFlags {
    private static boolean enabled = false;

    public static boolean getEnabled() {
        return enabled;
    }
}
