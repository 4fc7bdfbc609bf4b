package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.taobao.cun.CunAppContext;

/**
 * The app's persistent key-value store: plain strings, and objects kept as JSON with a lifetime
 * in seconds after which they read as absent.
 */
public class KeyValueStore {

    private static final String NAME = "key_value_store";
    private static final String EXPIRY_SUFFIX = "#expiry";
    private static final KeyValueStore INSTANCE = new KeyValueStore();

    private final Gson gson = new Gson();

    public static KeyValueStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return CunAppContext.getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The stored string; empty when absent (its callers read it without a null check). */
    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** Stores value as JSON for lifetimeSeconds (0 or less: no end). */
    public void put(String key, Object value, long lifetimeSeconds) {
        long expiry = lifetimeSeconds > 0 ? System.currentTimeMillis() + lifetimeSeconds * 1000L : 0L;
        prefs().edit().putString(key, gson.toJson(value)).putLong(key + EXPIRY_SUFFIX, expiry).apply();
    }

    /** The stored object, or null when absent, expired or not of the given type. */
    public <T> T get(String key, Class<T> type) {
        SharedPreferences prefs = prefs();
        String json = prefs.getString(key, null);
        if (json == null) {
            return null;
        }
        long expiry = prefs.getLong(key + EXPIRY_SUFFIX, 0L);
        if (expiry > 0 && System.currentTimeMillis() > expiry) {
            remove(key);
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void remove(String key) {
        prefs().edit().remove(key).remove(key + EXPIRY_SUFFIX).apply();
    }
}
