/*
 * Event source with fixed priority code 20015 and null data.
 */
package unnamed;

public class PlainItemSix implements EventSource {

    @Override
    public int getPriority() {
        return 20015;
    }

    @Override
    public Object getData() {
        return null;
    }

}
