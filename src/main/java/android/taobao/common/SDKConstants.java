package android.taobao.common;

/**
 * Event ids under which the SDK reports its own incidents to the statistics channel.
 */
public class SDKConstants {
    /** A request whose local and custom signatures disagree or are missing. */
    public static final int ID_PAGE_SIGN_STAT = 29012;
    /** A combined (big pipe) request that failed and was switched to single requests. */
    public static final int ID_PAGE_SDK_BIGPIPE_DOWNGRADE = 29013;
}
