/*
 * Abstract base for messages that carry an int type, an optional name and a mutable map of extras
 * exposed through ParamsProvider.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseMessage implements ParamsProvider  {
    protected int type;
    protected String name;
    private Map<String, Object> extras;

    /**
     * With this constructor, name stays null.
     */
    protected BaseMessage(int type) {
        this.extras = new HashMap();
        this.type = type;
    }

    protected BaseMessage(int type, String msgKey) {
        this.extras = new HashMap();
        this.type = type;
        this.name = msgKey;
    }

    @Override
    public Map<String, Object> getExtras() {
        // Returns the live map rather than a copy, so entries put by one caller are seen by every
        // later reader.
        return this.extras;
    }
}
