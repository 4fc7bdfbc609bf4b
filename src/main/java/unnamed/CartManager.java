/*
 * Holds cart-wide settings in static fields: a wrapped data provider, a lazily created display
 * config and a view listener. These are independent of the single instance that init builds around
 * a bundle activator and release clears, which carries only the dialog appearance values read
 * through its getters.
 */
package unnamed;

import com.taobao.cun.bundle.basic.BasicBundleActivator;

public class CartManager extends BundleProxy {

    private static CartDisplayConfig store;
    private static CartDelegate provider = null;
    private static CartViewListener delegate;

    public static void setProvider(CartDelegate provider2) {
        // A null argument is ignored and leaves any earlier provider in place; otherwise the
        // provider is wrapped in a LoadingCartDelegate, so getProvider never returns the object
        // passed in.
        if (provider2 != null) {
            CartManager.provider = new LoadingCartDelegate(provider2);
        }
    }

    public static CartDelegate getProvider() {
        return provider;
    }

    public static CartDisplayConfig getStore() {
        // Created on the first call and reused afterwards.
        if (store == null) {
            store = new CartDisplayConfig();
        }
        return store;
    }

    public static void setDelegate(CartViewListener delegate2) {
        delegate = delegate2;
    }

    public static CartViewListener getDelegate() {
        return delegate;
    }

    private static CartManager instance;

    public static void init(BasicBundleActivator parent) {
        instance = new CartManager(parent);
    }

    /**
     * Only the instance is dropped; the static provider, store and delegate stay set.
     */
    public static void release() {
        instance = null;
    }

    public static CartManager getInstance() {
        return instance;
    }

    public CartManager(BasicBundleActivator parent) {
        super(parent);
    }

    /*
     * Look of CartDialog. A style, layout or background of 0 is "not set": the dialog then uses
     * its own CartDialog style, cart_dialog_layout and button_bg_normal.
     */
    private int dialogStyle;
    private int customLayoutId;
    private int buttonBackground;

    public int getDialogStyle() {
        return dialogStyle;
    }

    public int getCustomLayoutId() {
        return customLayoutId;
    }

    public int getButtonBackground() {
        return buttonBackground;
    }
}
