/*
 * Collapses the parts of a cart item into a single SyntheticCartComponent. The first pass stores
 * each tagged part in the composite, keeping WEIGHT and QUANTITY only when their parent is tagged
 * ITEM. The second pass rebuilds the list with the composite at each ITEM position and most
 * absorbed parts removed.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

final class ItemComponentAssembler implements ComponentAssembler
{
    @Override
    public List<Component3> assemble(final List<Component3> components) {
        Exist.b(Exist.a() ? 1 : 0);
        // One composite serves the whole list. With several ITEM entries, every ITEM position gets
        // the same object, and later parts overwrite earlier ones.
        final SyntheticCartComponent itemComponent = new SyntheticCartComponent();
        for (final Component3 component : components) {
            switch (ComponentTag.fromString(component.getTag())) {
                // Each part goes to the setter called below; for example, the weight goes to
                // setActions and the quantity to setPrice.
                case WEIGHT: {
                    final WeightComponent weight = (WeightComponent)component;
                    // A weight with no parent, or whose parent is not tagged ITEM, is not stored.
                    if (weight.getParent() == null) {
                        continue;
                    }
                    if (ComponentTag.fromString(weight.getParent().getTag()) == ComponentTag.ITEM) {
                        itemComponent.setActions(weight);
                        continue;
                    }
                    continue;
                }
                case QUANTITY: {
                    final QuantityComponent quantity = (QuantityComponent)component;
                    if (quantity.getParent() == null) {
                        continue;
                    }
                    if (ComponentTag.fromString(quantity.getParent().getTag()) == ComponentTag.ITEM) {
                        itemComponent.setPrice(quantity);
                        continue;
                    }
                    continue;
                }
                case ITEM_INFO: {
                    itemComponent.setShopInfo((ItemInfoComponent2)component);
                    continue;
                }
                case ITEM: {
                    itemComponent.setGoodsInfo((ItemComponent2)component);
                    continue;
                }
                case SKU: {
                    itemComponent.setTags((SkuComponent)component);
                    continue;
                }
                case PROMOTION_ICON: {
                    itemComponent.setCheckbox((PromotionIconComponent)component);
                    continue;
                }
                case STATE_ICON: {
                    itemComponent.setQuantity((StateIconComponent)component);
                    continue;
                }
                case ITEM_PAY: {
                    itemComponent.setCoupon((ItemPayComponent)component);
                    continue;
                }
                case SERVICE: {
                    itemComponent.setFooter((ServiceComponent3)component);
                    continue;
                }
                case ITEM_OPERATE: {
                    itemComponent.setPromotion((ItemOperateComponent)component);
                    continue;
                }
            }
        }
        // WEIGHT is not in the drop list, so weight parts stay in the output even when absorbed.
        // QUANTITY parts are always dropped, even when they were not absorbed. For example, [ITEM,
        // WEIGHT, QUANTITY, SKU, SHOP] becomes [composite, WEIGHT, SHOP].
        final List<Component3> result = new ArrayList<Component3>(components.size());
        for (final Component3 component : components) {
            switch (ComponentTag.fromString(component.getTag())) {
                case QUANTITY:
                case ITEM_INFO:
                case SKU:
                case PROMOTION_ICON:
                case STATE_ICON:
                case ITEM_PAY:
                case SERVICE:
                case ITEM_OPERATE: {
                    continue;
                }
                case ITEM: {
                    result.add(itemComponent);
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
