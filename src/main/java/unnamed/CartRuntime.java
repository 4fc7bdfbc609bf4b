package unnamed;

/**
 * What the cart screen's views read about how the cart is hosted: its settings (CartRuntimeConfig),
 * the look of its bottom bar (CartUIConfig) and its feature switches (CartSwitches).
 */
public class CartRuntime
{
    private static final CartRuntimeConfig config = new CartRuntimeConfig();
    private static final CartUIConfig uiConfig = new CartUIConfig();
    private static final CartSwitches switches = new CartSwitches();

    public static CartRuntimeConfig getConfig()
    {
        return config;
    }

    public static CartUIConfig getUIConfig()
    {
        return uiConfig;
    }

    public static CartSwitches getSwitches()
    {
        return switches;
    }
}
