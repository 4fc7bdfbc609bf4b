/*
 * Immutable message carrying a single boolean flag, reported at priority 2.
 */
package unnamed;

public class FlagMessage implements Prioritized {
    public final boolean flag;

    public FlagMessage(boolean flag) {
        this.flag = flag;
    }

    @Override
    public int getPriority() {
        return 2;
    }
}
