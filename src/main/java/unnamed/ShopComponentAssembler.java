/*
 * Folds SHOP, SHOP_BONUS and COUDAN parts into one ShopComponent. The first pass fills it, with
 * the last part of each tag winning. The second pass puts it at each SHOP position, drops bonus
 * and coudan entries, and keeps the rest in order.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

final class ShopComponentAssembler implements ComponentAssembler
{
    @Override
    public List<Component3> assemble(final List<Component3> components) {
        Exist.b(Exist.a() ? 1 : 0);
        final ShopComponent shopComponent = new ShopComponent();
        for (final Component3 component : components) {
            switch (ComponentTag.fromString(component.getTag())) {
                case SHOP: {
                    shopComponent.setShop((ShopComponent2)component);
                    continue;
                }
                case SHOP_BONUS: {
                    shopComponent.setShopBonus((ShopBonusComponent)component);
                    continue;
                }
                case COUDAN: {
                    shopComponent.setCoudan((AddOnComponent)component);
                    continue;
                }
            }
        }
        // For example, [SHOP, SHOP_BONUS, ITEM, COUDAN] becomes [composite, ITEM]. With two SHOP
        // entries, the same composite appears twice.
        final List<Component3> result = new ArrayList<Component3>(components.size());
        for (final Component3 component : components) {
            switch (ComponentTag.fromString(component.getTag())) {
                case SHOP: {
                    result.add(shopComponent);
                    continue;
                }
                case SHOP_BONUS:
                case COUDAN: {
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
