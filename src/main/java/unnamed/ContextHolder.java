/*
 * Event source base that stores a RequestContext; the no-arg constructor leaves it null.
 */
package unnamed;

public abstract class ContextHolder implements EventSource {

    public RequestContext request;

    public ContextHolder() {

    }

    public ContextHolder(RequestContext request) {
        this.request = request;
    }
}
