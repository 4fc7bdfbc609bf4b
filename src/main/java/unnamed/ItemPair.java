/*
 * Holds the left and right result shown in one SearchItemRow; either may be null.
 */
package unnamed;

public class ItemPair {
    public SearchItemListRequest.SearchResultItem leftItem;
    public SearchItemListRequest.SearchResultItem rightItem;
}
