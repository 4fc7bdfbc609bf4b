/*
 * Same data as ContextItem, differing only in priority code 20010.
 */
package unnamed;

public class ExtendedRequestItem extends ContextItem {
    public ExtendedRequestItem(RequestContext request) {
        super(request);
    }

    @Override
    public int getPriority() {
        return 20010;
    }
}
