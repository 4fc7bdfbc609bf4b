/*
 * Relays chat SDK event codes, with or without a payload, straight to ActionRouter's static
 * dispatch.
 */
package unnamed;

public class AtmEventForwarder implements EventDispatcher3 {

    @Override
    public void dispatch(int event) {
        ActionRouter.dispatch(event);
    }

    @Override
    public void dispatch(int event, Object data) {
        ActionRouter.dispatch(event, data);
    }

}
