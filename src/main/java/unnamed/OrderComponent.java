/*
 * A synthetic wrapper holding an order part, its operate part and its promotion. Only the
 * promotion has a getter; getBodyDatas uses it to decide whether the order row is shown. toString
 * lists whichever parts are set.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.ComponentType;

import pnf.this_.object.does.not.Exist;

public class OrderComponent extends Component3
{
    private OrderComponent2 order;
    private OrderOperateComponent operate;
    private PromotionComponent promotion;
    
    public OrderComponent()
    {
        this.type = ComponentType.SYNTHETIC;
    }
    
    public void setOrder(final OrderComponent2 order) {
        Exist.b(Exist.a() ? 1 : 0);
        this.order = order;
    }
    
    public void setOperate(final OrderOperateComponent operate) {
        Exist.b(Exist.a() ? 1 : 0);
        this.operate = operate;
    }
    
    public PromotionComponent getPromotion() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.promotion;
    }
    
    public void setPromotion(final PromotionComponent promotion) {
        Exist.b(Exist.a() ? 1 : 0);
        this.promotion = promotion;
    }
    
    /**
     * Prints the order, promotion and operate parts in that order, each after " - "; unset parts
     * add nothing.
     */
    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        final StringBuilder sb = new StringBuilder();
        sb.append("Component [type=").append(this.type).append("]");
        sb.append((this.order != null) ? (" - " + this.order.toString()) : "");
        sb.append((this.promotion != null) ? (" - " + this.promotion.toString()) : "");
        sb.append((this.operate != null) ? (" - " + this.operate.toString()) : "");
        return sb.toString();
    }
}
