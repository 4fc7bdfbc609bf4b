/*
 * Event source with fixed priority code 20008 whose data is the SkuTradeRequest passed in.
 */
package unnamed;

public class SkuRequestItemTwo implements EventSource {
    public SkuRequestItemTwo(SkuTradeRequest request) {
        this.request = request;
    }

    public SkuTradeRequest request;

    @Override
    public int getPriority() {
        return 20008;
    }

    @Override
    public Object getData() {
        return request;
    }
}
