/*
 * Base event source whose getData returns null; subclasses set the priority.
 */
package unnamed;

public abstract class BaseNullItem implements EventSource {
    @Override
    public Object getData() {
        return null;
    }
}
