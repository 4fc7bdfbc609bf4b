package unnamed;

/**
 * Wheel adapter.
 */
public interface WheelAdapter {

    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets a wheel item by index.
     *
     * @param index the item index
     * @return the wheel item text or null
     */
    String getItem(int index);

    /**
     * Gets the maximum item length.
     *
     * @return the maximum length of an item
     */
    int getMaxTextLength();

}
