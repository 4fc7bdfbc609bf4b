/*
 * Event source with fixed priority code 20005 carrying a name and flags, reporting null data.
 */
package unnamed;

public class SimpleItem implements EventSource {

    public String name;

    /** item flags. */
    public FlagBundle flags;

    @Override
    public int getPriority() {
        return 20005;
    }

    @Override
    public Object getData() {
        return null;
    }

}
