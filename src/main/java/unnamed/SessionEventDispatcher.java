/*
 * Turns tab-index events into session callbacks. Index 1 calls onLogin, 3 calls onLogout and 2
 * calls onSessionExpired, each on every listener in CartSession's shared list, and any other index
 * does nothing.
 */
package unnamed;

final class SessionEventDispatcher implements EventHandler2 {

    public void dispatch(TabIndexEvent event){
        if (event.getIndex() == 1) {
            // The live list is iterated, so a listener that removes itself during this loop would
            // cause a ConcurrentModificationException.
            for(CartSession.SessionListener listener:CartSession.listeners){
                listener.onLogin();
            }
        } else if(event.getIndex() == 3) {
            for(CartSession.SessionListener listener:CartSession.listeners){
                listener.onLogout();
            }
        } else if(event.getIndex() == 2){
            for(CartSession.SessionListener listener:CartSession.listeners){
                listener.onSessionExpired();
            }
        }
    }

    @Override
    public void handle(Prioritized event) {
        // The cast throws ClassCastException for any event that is not a TabIndexEvent.
        dispatch((TabIndexEvent) event);
    }
}
