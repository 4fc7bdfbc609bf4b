package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Helpers for chat messages: ids for messages made on this side.
 */
public class MsgUtils {

    private static final AtomicLong LAST_ID = new AtomicLong();

    /**
     * A message id unique in this process: the current time in microseconds, moved on by one
     * when two ids are asked for in the same microsecond.
     */
    public static long generateUuid() {
        long now = System.currentTimeMillis() * 1000;
        while (true) {
            long last = LAST_ID.get();
            long next = now > last ? now : last + 1;
            if (LAST_ID.compareAndSet(last, next)) {
                return next;
            }
        }
    }
}
