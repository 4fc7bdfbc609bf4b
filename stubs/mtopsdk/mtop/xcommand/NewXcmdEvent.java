/*
 * Stand-in for the API gateway client's NewXcmdEvent (outside SDK, not available): a command the
 * gateway sends the app along with an answer, as its text value.
 */
package mtopsdk.mtop.xcommand;

public class NewXcmdEvent {

    private final String value;

    public NewXcmdEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
