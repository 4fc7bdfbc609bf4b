/*
 * Event source with fixed priority code 20104 and null data.
 */
package unnamed;

public class PlainItemThree implements EventSource {

    @Override
    public int getPriority() {
        return 20104;
    }

    @Override
    public Object getData() {
        return null;
    }

}
