/*
 * Event source whose priority is the code passed in, with no data.
 */
package unnamed;

public class CodeFlagItem implements EventSource {
    public int code;
    /**
     * Starts false.
     */
    public boolean flagged;

    public CodeFlagItem(int code) {
        this.code = code;
    }

    @Override
    public int getPriority() {
        return code;
    }

    @Override
    public Object getData() {
        return null;
    }
}
