/*
 * Keeps the search bundle as a static singleton, set by init and cleared by release, plus a lazily
 * created PrefsStore for search history.
 */
package unnamed;

import com.taobao.cun.bundle.basic.BasicBundleActivator;

public class SearchBundle extends BundleProxy {
    private static SearchBundle instance;
    private static PrefsStore searchHistory;

    public static void init(BasicBundleActivator activator) {
        instance = new SearchBundle(activator);
    }

    public static void release() {
        instance = null;
    }

    public static SearchBundle getInstance() {
        return instance;
    }

    protected SearchBundle(BasicBundleActivator activator) {
        super(activator);
    }

    /**
     * The store is built on first call with the application context and is held apart from
     * instance, so release does not drop it.
     */
    public static PrefsStore getHistory() {
        if (searchHistory == null) {
            searchHistory = new PrefsStore("", AppInitializer.getContext());
        }

        return searchHistory;
    }
}
