/*
 * A message type that only passes the fixed code -2 to its base constructor.
 */
package unnamed;

public class CancelledTask extends BaseMessage {
    protected CancelledTask() {
        super(-2);
    }
}
