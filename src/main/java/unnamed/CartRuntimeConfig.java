package unnamed;

/**
 * How the cart is hosted. The cart runs as its own screen (CartActivity), so it is standalone and
 * shows its back button. A layout or icon id of 0 is "not set": the views then use cart4_title and
 * the bundled empty-cart icon.
 */
public class CartRuntimeConfig
{
    private int titleLayoutId;
    private int emptyCartIconId;
    private boolean standAlone = true;
    private boolean backButtonVisible = true;

    public int getTitleLayoutId()
    {
        return titleLayoutId;
    }

    public int getEmptyCartIconId()
    {
        return emptyCartIconId;
    }

    public boolean isStandAlone()
    {
        return standAlone;
    }

    public boolean isBackButtonVisible()
    {
        return backButtonVisible;
    }
}
