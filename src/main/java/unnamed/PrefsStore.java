/*
 * Wrapper over one private SharedPreferences file, with defaults of false and 0 for booleans and
 * ints, and string lists stored as separate keys. Every write uses apply, which updates memory at
 * once and writes to disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class PrefsStore {
    private SharedPreferences prefs;

    public PrefsStore(final String prefsName, final Context context) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean2(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putInt2(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString2(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * A list is saved as its size under key.length plus one entry per item. For example, "tags"
     * with [a, b] writes tags.length = 2, tags[0] = a and tags[1] = b.
     */
    public void putStringList(String key, ArrayList<String> value) {
        if (value != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(lengthKey(key), value.size());
            for (int i = 0; i < value.size(); ++i) {
                editor.putString(indexKey(key, i), value.get(i));
            }
            editor.apply();
        } else {
            // Null deletes the list, using the stored length to find each indexed entry to remove.
            int length = getInt(lengthKey(key));
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(lengthKey(key));
            for (int i = 0; i < length; ++i) {
                editor.remove(indexKey(key, i));
            }
            editor.apply();
        }
    }

    public ArrayList<String> getStringList(String key) {
        // Only indices below the stored length are read, so entries left from a longer earlier
        // list are ignored. A missing entry reads as an empty string.
        int length = prefs.getInt(lengthKey(key), 0);
        ArrayList<String> ret = new ArrayList<String>();
        for (int i = 0; i < length; ++i) {
            ret.add(prefs.getString(indexKey(key, i), ""));
        }
        return ret;
    }

    private String lengthKey(String key) {
        return key + ".length";
    }

    private String indexKey(String key, int index) {
        return key + "[" + index + "]";
    }

}
