/*
 * Event source whose priority is code and whose data is payload.
 */
package unnamed;

public class CodePayloadItem implements EventSource {

    public int code;

    public Object payload;

    @Override
    public int getPriority() {
        return code;
    }

    @Override
    public Object getData() {
        return payload;
    }
}
