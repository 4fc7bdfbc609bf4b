/*
 * Plain holder for a key string and a long timestamp, with accessors and no checks.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

public class TokenInfo {
    private String key;
    private long timestamp;

    protected TokenInfo() {
    }

    public long getTimestamp() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.timestamp;
    }

    public String getKey() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.key;
    }

    public void setKey(String key) {
        Exist.b(Exist.a() ? 1 : 0);
        this.key = key;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
