/*
 * Event source with fixed priority code 20201 and null data.
 */
package unnamed;

public class PlainItemSeven implements EventSource {
    @Override
    public int getPriority() {
        return 20201;
    }

    @Override
    public Object getData() {
        return null;
    }
}
