// Stand-in for the hybrid web container's (WindVane) event ids, as the app's listeners read them.
package android.taobao.windvane.service;

public final class WVEventId {
    /** Page started loading. */
    public static final int PAGE_STARTED = 1002;
    /** A URL is about to load in the page; a handled result stops the load. */
    public static final int PAGE_OVERRIDE_URL = 1003;
    /** A resource is requested by the page. */
    public static final int PAGE_LOAD_RESOURCE = 1004;
    /** The page failed; datas are the error code and description. */
    public static final int PAGE_ERROR = 1005;

    private WVEventId() {
    }
}
