/*
 * Binds the four quantity and address event names to this package's handlers once, guarded by a
 * static flag.
 */
package unnamed;

public class EventRegistrar {

    private static volatile boolean initialized = false;

    public static void registerListeners() {
        if (!initialized) {
            // Unsubscribing first drops any handlers already bound to these names, so the ones
            // below replace them instead of being added beside them.
            EventCenter.unsubscribe("increaseQuantity");
            EventCenter.unsubscribe("decreaseQuantity");
            EventCenter.unsubscribe("selectVillager");
            EventCenter.unsubscribe("editQuantity");

            EventCenter.subscribe("increaseQuantity", null,
                    new IncreaseQuantityHandler());
            EventCenter.subscribe("decreaseQuantity", null,
                    new DecreaseQuantityHandler());
            EventCenter.subscribe("editQuantity", null,
                    new EditQuantityHandler());
            EventCenter.subscribe("selectVillager", null,
                    new SelectAddressHandler());

            initialized = true;
        }
    }

}
