/*
 * Holds one public static switch that is on by default and that any code can change.
 */
package unnamed;

public class BuildFlags {
    public static boolean enabled = true;
}
