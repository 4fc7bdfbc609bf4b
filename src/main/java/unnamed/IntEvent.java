/*
 * Event carrying an integer code, such as the 0 or 1 from AppEventToggler, with a fixed priority
 * of 2.
 */
package unnamed;

public class IntEvent implements Prioritized {
    private int code = -1;

    public IntEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    @Override public int getPriority() {
        return 2;
    }
}
