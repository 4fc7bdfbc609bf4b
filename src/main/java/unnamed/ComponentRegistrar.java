/*
 * Binds component tags to assemblers in the shared ComponentConfigManager. SHOP, ITEM, ORDER and
 * BUNDLE each get a new assembler. registerAll runs the six steps in a fixed order, and two of
 * them bind nothing.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;

import pnf.this_.object.does.not.Exist;

public class ComponentRegistrar
{
    public static void registerAll() {
        Exist.b(Exist.a() ? 1 : 0);
        registerShop();
        registerItem();
        registerOrder();
        registerSpareTwo();
        registerSpare();
        registerBundleBottom();
    }
    
    private static void registerBundleBottom() {
        Exist.b(Exist.a() ? 1 : 0);
        CartLog.debug("CartViewBuilderRegister", "registerCartBundleBottomComponent");
        ComponentConfigManager.getInstance().bindTag(ComponentTag.BUNDLE, new BundleComponentAssembler());
    }
    
    /**
     * This spare step and registerSpareTwo are empty and register nothing.
     */
    private static void registerSpare() {
        Exist.b(Exist.a() ? 1 : 0);
    }
    
    private static void registerSpareTwo() {
        Exist.b(Exist.a() ? 1 : 0);
    }
    
    private static void registerOrder() {
        Exist.b(Exist.a() ? 1 : 0);
        ComponentConfigManager.getInstance().bindTag(ComponentTag.ORDER, new OrderComponentAssembler());
    }
    
    private static void registerItem() {
        Exist.b(Exist.a() ? 1 : 0);
        ComponentConfigManager.getInstance().bindTag(ComponentTag.ITEM, new ItemComponentAssembler());
    }
    
    private static void registerShop() {
        Exist.b(Exist.a() ? 1 : 0);
        ComponentConfigManager.getInstance().bindTag(ComponentTag.SHOP, new ShopComponentAssembler());
    }
}
