/*
 * Plain holder of a label string and an active flag.
 */
package unnamed;

public class FlagLabel {

    public String label;

    public boolean active;
}
