/*
 * Message with an int type and optional data, which the one-argument constructor leaves null;
 * priority is fixed at 2.
 */
package unnamed;

public class VillageManagerMessage implements Prioritized {
    public int type;
    public Object data;

    public VillageManagerMessage(int type) {
        this.type = type;
    }

    public VillageManagerMessage(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public int getPriority() {
        return 2;
    }
}
