/*
 * Supplies the fixed API name and the version "1.0" that OrderTask passes to the data source with
 * the order request.
 */
package unnamed;

class OrderRequestInfo implements UrlSource {
    final OrderTask task;

    OrderRequestInfo(OrderTask task) {
        this.task = task;
    }

    @Override
    public String getName() {
        return "mtop.trade.createSeckillOrder";
    }

    @Override
    public String getValue() {
        return "1.0";
    }
}
