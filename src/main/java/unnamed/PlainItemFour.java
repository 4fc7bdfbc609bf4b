/*
 * Event source with fixed priority code 21001 and null data.
 */
package unnamed;

public class PlainItemFour implements EventSource {

    @Override
    public int getPriority() {
        return 21001;
    }

    @Override
    public Object getData() {
        return null;
    }
}
