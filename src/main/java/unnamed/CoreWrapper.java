/*
 * Thin wrapper that fetches the core service from the context once and forwards events and queries
 * to it.
 */
package unnamed;

public class CoreWrapper {
    private CoreService service;

    public CoreWrapper(SdkContext context) {
        this.service = context.getCoreService();
    }

    public void send(SdkEvent event) {
        service.post(event);
    }

    public ServiceState getState() {
        return service.getState();
    }

    public boolean isEnabled() {
        // Query code 4 yields a Boolean, and a null reply counts as disabled.
        Boolean enabled = (Boolean) service.query(4, null);
        return enabled == null ? false : enabled.booleanValue();
    }
}
