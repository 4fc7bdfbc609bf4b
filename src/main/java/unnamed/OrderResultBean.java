/*
 * Order-creation response filled by fastjson; OrderCreateListener treats a non-null orderId as
 * success.
 */
package unnamed;

public class OrderResultBean {
    private String orderId;
    private String orderToken;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderToken() {
        return orderToken;
    }
}
