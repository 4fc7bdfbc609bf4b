/*
 * Adds nothing to BaseMessage; each constructor passes its arguments straight up.
 */
package unnamed;

public class LabeledBase extends BaseMessage {

    protected LabeledBase(int version) {
        super(version);
    }

    protected LabeledBase(int version, String from2) {
        super(version, from2);
    }
}
