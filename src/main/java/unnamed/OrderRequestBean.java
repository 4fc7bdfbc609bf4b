/*
 * Request body for order creation, filled only through setters; createOrder sets every field
 * except enabled.
 */
package unnamed;

public class OrderRequestBean {
    private String sid;
    private String qstId;
    private String skuId;
    private String remark;
    private int quantity;
    /**
     * Defaults to false, and createOrder also sets it to false explicitly.
     */
    private boolean flag;
    private String uuid;
    private String token;
    private String bizId;
    private boolean enabled;

    /**
     * Defaults are a quantity of one, flag off, enabled on and an empty remark rather than null.
     */
    public OrderRequestBean() {
        this.quantity = 1;
        this.flag = false;
        this.enabled = true;
        this.remark = "";
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setQstId(String qstId) {
        this.qstId = qstId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }
}
