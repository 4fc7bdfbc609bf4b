/*
 * Event subscriber that switches the home navigator to tab index 2 when a cart badge event carries
 * a positive Integer.
 */
package unnamed;

/**
 * 处理刷新购物车事件。
 */
public class CartBadgeListener implements EventSubscriber {

    @Override
    public void handle(Event event) {
        updateBadge((EventMessage) event);
    }

    /**
     * 刷新购物车事件提示。
     *
     * @param event 事件消息
     */
    @SuppressWarnings("static-method")
    public void updateBadge(EventMessage event) {
        // Events of any other type are ignored.
        if (event.type != EventMessage.cartBadgeType) {
            return;
        }
        // A null, non-Integer, zero or negative payload leaves the tab unchanged, and so does a
        // missing navigator service.
        if (event.payload instanceof Integer && ((Integer) event.payload).intValue() > 0) {
            HomeNavigator navigator = MessageModule.getInstance().getService(HomeNavigator.class);
            if (navigator != null) {
                navigator.selectTab(2);
            }
        }
    }
}
