/*
 * Event source with fixed priority code 20009 whose data is the stored RequestContext.
 */
package unnamed;

public class ContextItem extends ContextHolder {

    public ContextItem() {

    }

    public ContextItem(RequestContext request) {
        super(request);
    }

    @Override
    public int getPriority() {
        return 20009;
    }

    @Override
    public Object getData() {
        return request;
    }
}
