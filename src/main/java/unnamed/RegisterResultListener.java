/*
 * One-shot listener for a RegistrationEvent. It hands the event's alias to the register callback
 * and then unregisters itself from the bundle, so later events do not reach that callback.
 */
package unnamed;

class RegisterResultListener implements EventHandler2 {

	final PushService.RegisterCallback callback;
	final BundleProxy bundle;

	RegisterResultListener(PushServiceImpl owner, PushService.RegisterCallback callback, BundleProxy bundle) {
		this.callback = callback;
		this.bundle = bundle;
	}

	@Override
	public void handle(Prioritized payload) {
		// The cast relies on this listener being registered only for RegistrationEvent.
		RegistrationEvent event = (RegistrationEvent) payload;
		handleEvent(event);
	}

	public void handleEvent(RegistrationEvent event) {
		callback.onAliasSet(event.alias);
		bundle.removeListener(RegistrationEvent.class, this);
	}

}
