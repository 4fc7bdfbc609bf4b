/*
 * Event source with fixed priority code 20604 and null data.
 */
package unnamed;

public class PlainItemOne implements EventSource {

    @Override
    public int getPriority() {
        return 20604;
    }

    @Override
    public Object getData() {
        return null;
    }

}
