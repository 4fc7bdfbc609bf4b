/*
 * Plain holder of flag values; the boxed fields start as null.
 */
package unnamed;

public class FlagBundle {

    public Boolean flag;

    public Short shortValue;

    public boolean enabled = false;
}
