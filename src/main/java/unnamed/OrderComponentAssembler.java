/*
 * Merges ORDER, ORDER_OPERATE and PROMOTION parts into one OrderComponent. The first pass fills
 * the composite, with the last part of each tag winning. The second pass replaces each ORDER entry
 * with the composite, removes operate and promotion entries, and keeps everything else in order.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

final class OrderComponentAssembler implements ComponentAssembler
{
    @Override
    public List<Component3> assemble(final List<Component3> components) {
        Exist.b(Exist.a() ? 1 : 0);
        final OrderComponent orderComponent = new OrderComponent();
        for (final Component3 component : components) {
            switch (ComponentTag.fromString(component.getTag())) {
                case ORDER: {
                    orderComponent.setOrder((OrderComponent2)component);
                    continue;
                }
                case ORDER_OPERATE: {
                    orderComponent.setOperate((OrderOperateComponent)component);
                    continue;
                }
                case PROMOTION: {
                    orderComponent.setPromotion((PromotionComponent)component);
                    continue;
                }
            }
        }
        // For example, [SHOP, ORDER, PROMOTION, ORDER_OPERATE, ITEM] becomes [SHOP, composite,
        // ITEM]. With no ORDER entry the composite is never added, and the promotion and operate
        // parts vanish from the list.
        final List<Component3> result = new ArrayList<Component3>(components.size());
        for (final Component3 component : components) {
            switch (ComponentTag.fromString(component.getTag())) {
                case ORDER: {
                    result.add(orderComponent);
                    continue;
                }
                case ORDER_OPERATE:
                case PROMOTION: {
                    continue;
                }
                default: {
                    result.add(component);
                    continue;
                }
            }
        }
        return result;
    }
}
