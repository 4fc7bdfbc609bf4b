/*
 * Event source with priority code 20601 whose data is itemInfo.
 */
package unnamed;

public class ItemInfoWrapper implements EventSource {
    public ItemInfo itemInfo;

    @Override
    public int getPriority() {
        return 20601;
    }

    @Override
    public Object getData() {
        return itemInfo;
    }
}
