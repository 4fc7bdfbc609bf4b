/*
 * Keeps an encoded guide string in a static cache and under the appGuide key of the default
 * SharedPreferences. saveGuide Base64-encodes the text without line breaks and stores it.
 * clearGuide removes the key and empties the cache. ensureGuide clears storage whenever the cache
 * is empty, which is the case after a process restart until saveGuide runs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import com.taobao.tao.Globals;

/**
 * applink引导数据存取
 */
public class GuideStore {

    private static String cachedGuide;

    public static void ensureGuide(){
        if(TextUtils.isEmpty(cachedGuide)){
            clearGuide();
        }
    }

    public static void saveGuide(String guide){
        // A null guide is ignored, leaving both the cache and the stored value unchanged.
        if(guide!=null){
            try{
                // Base64.DEFAULT wraps long output and ends it with a line break, so every newline
                // is stripped to keep one line.
                cachedGuide = Base64.encodeToString(guide.getBytes(), Base64.DEFAULT).replace("\n","");
                Context context = Globals.getApplication();
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("appGuide", cachedGuide);
                // apply writes asynchronously; the cache already holds the new value before the
                // write finishes.
                editor.apply();
            } catch (Throwable t){

            }
        }
    }

    public static void clearGuide(){
        try {
            Context context = Globals.getApplication();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove("appGuide");
            editor.apply();
            // The cache is reset only after apply, so if an earlier step throws, the cache keeps
            // its old value.
            cachedGuide = null;
        } catch (Throwable t){

        }
    }
}
