/*
 * Event source with fixed priority code 20004 and null data.
 */
package unnamed;

public class PlainItemFive implements EventSource {

    @Override
    public int getPriority() {
        return 20004;
    }

    @Override
    public Object getData() {
        return null;
    }
}
