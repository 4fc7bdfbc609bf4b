/*
 * Answers setting lookups by URL from a table whose keys are exact URLs or '|' patterns. The
 * constructor gives the shared configs map to a ConfigLoadTask and executes it. getConfig and
 * getValueOrDefault only read that map.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ConfigCache {

    private static final String TAG = ConfigCache.class.getSimpleName();

    /**
     * getConfig matches the outer key against a URL, and the inner map holds that entry's setting
     * names and values.
     */
    protected Map<String, Map<String, String>> configs = new HashMap<>();

    protected String configName;

    protected Context context;

    public ConfigCache(Context context,String configName){
        this.configName=configName;
        this.context = context;
        loadConfigsAsync(context, configName);
    }
    @TargetApi(3)
    private void loadConfigsAsync(Context context,String configName){
        ConfigLoadTask loadTask = new ConfigLoadTask(configs);
        loadTask.execute(context,configName);

    }
    /**
     * 先按key精确匹配，否则把含"|"的key当作正则匹配
     */
    public Map<String, String> getConfig(String utUrl){
        Map<String, String> rsMap = null;
        // An exact key hit wins. For example, with a key "a|b" and utUrl "a", this test misses,
        // and the loop then finds the entry because "a".matches("a|b") is true.
        if(configs!=null&&configs.containsKey(utUrl)){
            rsMap = configs.get(utUrl);
        } else{
            if(configs!=null){
                // Keys without '|' are never tried as patterns. HashMap order is unspecified, so
                // when several '|' keys match one URL, which entry is returned is not fixed.
                for (String key : configs.keySet()) {
                    if (utUrl != null && key != null) {
                        if (key.contains("|")) {
                            if (utUrl.matches(key)) {
                                rsMap = configs.get(key);
                                break;
                            }
                        }
                    }
                }
            }
        }

        return rsMap;
    }

    public String getValue(String url, String key) {
        return getValueOrDefault(url, key, null);
    }

    /**
     * Returns dvalue when no config matches or the matched map lacks the key. A key that is
     * present with a null value returns null, not dvalue.
     */
    public String getValueOrDefault(String url, String key, String dvalue) {
        Map<String, String> config = getConfig(url);
        String rsValue = dvalue;
        if (config != null) {
            if(config.containsKey(key)){
                rsValue = config.get(key);
            }
        }
        return rsValue;
    }



}
