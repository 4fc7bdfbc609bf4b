/*
 * Event carrying a changed config key and flag, with a fixed priority of 1.
 */
package unnamed;

public class ConfigChangedEvent implements Prioritized {
    private String key;
    private boolean flag;

    public ConfigChangedEvent(String key, boolean flag) {
        this.key = key;
        this.flag = flag;
    }

    @Override public int getPriority() {
        return 1;
    }
}
