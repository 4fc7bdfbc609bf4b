/*
 * Holds one static string shared by all instances, set to the empty string when the class is first
 * initialized.
 */
package unnamed;

public class TrackState {
    public static String value;

    static {
        TrackState.value = "";
    }
}
