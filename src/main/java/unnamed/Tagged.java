package unnamed;

/**
 * interface for String tag base
 * implement this and use EventBus to send/dispatch message
 */
public interface Tagged {
    String getTag();
}
