package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The templates the app holds, by key. There is no template server here, so a request for a
 * template that is not held is answered at once with null, and the drivers show the native view.
 */
public class TemplateLoader {

    public interface LoadListener {
        void onLoaded(Object object);
    }

    private static final ConcurrentHashMap<String, Object> templates = new ConcurrentHashMap<String, Object>();

    public static Object get(String key) {
        return key == null ? null : templates.get(key);
    }

    public static void request(String key, LoadListener listener) {
        listener.onLoaded(get(key));
    }
}
