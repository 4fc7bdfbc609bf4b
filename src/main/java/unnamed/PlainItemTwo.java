/*
 * Event source with fixed priority code 20605 and null data.
 */
package unnamed;

public class PlainItemTwo implements EventSource {

    @Override
    public int getPriority() {
        return 20605;
    }

    @Override
    public Object getData() {
        return null;
    }

}
