/*
 * Event source with fixed priority code 29904 whose data is the Payload passed in.
 */
package unnamed;

public class PayloadItem implements EventSource {

    public Payload payload;

    public PayloadItem(Payload payload) {
        this.payload = payload;
    }

    @Override
    public int getPriority() {
        return 29904;
    }

    @Override
    public Object getData() {
        return payload;
    }
}
