package unnamed;

/**
 * Feature switches of the cart screen: the recommendations under the list, and the item count in
 * the title.
 */
public class CartSwitches
{
    private boolean recommendEnabled = true;
    private boolean showTotalCount = true;

    public boolean isRecommendEnabled()
    {
        return recommendEnabled;
    }

    public boolean isShowTotalCount()
    {
        return showTotalCount;
    }
}
