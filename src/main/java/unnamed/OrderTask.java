/*
 * Holds one order request and sends it, with the given listener, through the shared manager's data
 * source.
 */
package unnamed;

public class OrderTask extends BaseTask {
    private OrderRequestBean request;

    /**
     * Without an earlier setRequest this does nothing, and the listener is never called.
     */
    public void submit(ResponseListener listener) {
        if (request != null) {
            SeckillManager.getInstance().getDataSource().execute(new OrderRequestInfo(
                    this), request, listener);
        }
    }

    public void setRequest(OrderRequestBean request) {
        this.request = request;
    }
}
