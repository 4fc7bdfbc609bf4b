package unnamed;

/**
 * Look of the cart's bottom bar. A layout id, colour or background of 0 is "not set": CartBottomView
 * then uses cart3_bottom_view and its own colours. Moving items to favourites is offered in edit mode.
 */
public class CartUIConfig
{
    private int bottomLayoutId;
    private int priceColor;
    private int buttonBackground;
    private boolean favEnabled = true;

    public int getBottomLayoutId()
    {
        return bottomLayoutId;
    }

    public int getPriceColor()
    {
        return priceColor;
    }

    public int getButtonBackground()
    {
        return buttonBackground;
    }

    public boolean isFavEnabled()
    {
        return favEnabled;
    }
}
