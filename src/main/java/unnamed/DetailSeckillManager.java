/*
 * SeckillManager subclass whose accessor fills the shared instance field with this class if it is
 * empty, and which exposes setters for active and serverTime.
 */
package unnamed;

public class DetailSeckillManager extends SeckillManager {
    public static synchronized SeckillManager getDetailInstance() {
        if (instance == null) {
            instance = new DetailSeckillManager();
        }
        return instance;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * A positive value here turns on the expiry checks in the response listeners.
     */
    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }
}
