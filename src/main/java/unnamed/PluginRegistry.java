package unnamed;

/**
 * The app's own page plugins, registered by WindVaneInitializer after the container's built-in
 * ones. In this version the web container bundle registers them when it starts
 * (com.taobao.browser.CunJsApiManager through BrowserFacade.init, right after
 * WindVaneInitializer.init), so that its "UT" plugin and the others stand over the built-in ones;
 * there are none left to register here.
 */
public class PluginRegistry {

    public static void register() {
    }
}
