/*
 * Event source with fixed priority code 20007 whose data is the stored RequestContext, or null via
 * the no-arg constructor.
 */
package unnamed;

public class RequestContextItem extends ContextHolder {

    public RequestContextItem() {
    }

    public RequestContextItem(RequestContext request) {
        super(request);
    }

    @Override
    public int getPriority() {
        return 20007;
    }

    @Override
    public Object getData() {
        return request;
    }
}
