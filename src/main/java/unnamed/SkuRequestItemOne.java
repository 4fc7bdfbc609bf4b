/*
 * Event source with fixed priority code 20016 whose data is the SkuTradeRequest passed in.
 */
package unnamed;

public class SkuRequestItemOne implements EventSource {

    public SkuTradeRequest request;

    public SkuRequestItemOne(SkuTradeRequest request) {
        this.request = request;
    }

    @Override
    public int getPriority() {
        return 20016;
    }

    @Override
    public Object getData() {
        return request;
    }
}
