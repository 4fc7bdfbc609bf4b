/*
 * Event with a fixed priority of 2, so the bus delivers it on the main thread.
 */
package unnamed;

/**
 * 关闭监听
 */
public class RedPacketListener implements Prioritized {
    @Override
    public int getPriority() {
        return 2;
    }
}
