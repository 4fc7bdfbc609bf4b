package unnamed;

/**
 * Reacts to tab-switch events. Tab 1 asks the session controller to log in if the chat SDK is not
 * ready. Tab 4 logs out of the chat SDK and sets it up again.
 */
public class SessionEventHandler implements EventHandler2 {
    
    /**
     * Reference to SessionController instance
     */
    private final SessionController controller;
    
    public SessionEventHandler(SessionController controller) {
        this.controller = controller;
    }

	@Override
	public void handle(Prioritized event) {
		// The cast throws ClassCastException for any event that is not a TabIndexEvent.
		handle((TabIndexEvent)event);
	}

	public void handle(TabIndexEvent event) {
		switch (event.getIndex()) {
			case 1:
				controller.release();
				break;
			case 4:
				AtmLauncher.logout();
				AtmLauncher.setup(AtmContext.getInstance());
			default:
				break;
		}
	}
}
