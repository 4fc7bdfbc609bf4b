/*
 * Pulls a product id out of a URL by matching it against item-page patterns and then reading a
 * query parameter, and recognizes two fixed offline page addresses.
 */
package unnamed;

import android.net.Uri;

import com.taobao.cun.config.AppConfig;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlParser {
    /**
     * Each pattern accepts http, https or no scheme, one host from a fixed set, then item.htm and
     * an id of digits. The first of each pair allows other parameters before id; the second
     * requires id to come first. Patterns are anchored at the start only, so further parameters
     * may follow.
     */
    public static final String[] ITEM_URL_PATTERNS = {
            "(((^http://)|(^https://)|^)(((chaoshi\\.)?detail)|cunitem)\\.tmall\\.com/item\\.htm\\?.*id=\\d+)",
            "(((^http://)|(^https://)|^)(((chaoshi\\.)?detail)|cunitem)\\.tmall\\.com/item\\.htm\\?id=\\d+)",
            "(((^http://)|(^https://)|^)(detail|cunitem)\\.taobao\\.com/item\\.htm\\?.*id=\\d+)",
            "(((^http://)|(^https://)|^)(detail|cunitem)\\.taobao\\.com/item\\.htm\\?id=\\d+)",
            // 药品的url格式
            "(((^http://)|(^https://)|^)detail\\.yao\\.95095\\.com/item\\.htm\\?.*id=\\d+)",
            "(((^http://)|(^https://)|^)detail\\.yao\\.95095\\.com/item\\.htm\\?id=\\d+)",
            // 海淘商品
            "(((^http://)|(^https://)|^)detail\\.tmall\\.hk/hk/item\\.htm\\?.*id=\\d+)",
            "(((^http://)|(^https://)|^)detail\\.tmall\\.hk/hk/item\\.htm\\?id=\\d+)"
    };

    /**
     * Home-page forms carry the product id in item_id instead of id.
     */
    public static final String[] HOME_URL_PATTERNS = {
            "(((^http://)|(^https://)|^)((detail(\\.ju)?)|cunitem)\\.taobao\\.com/home\\.htm\\?.*item_id=\\d+)",
            "(((^http://)|(^https://)|^)((detail(\\.ju)?)|cunitem)\\.taobao\\.com/home\\.htm\\?item_id=\\d+)"
    };

    /**
     * Tries the item patterns in order and, on the first match, reads the id parameter. A URL such
     * as home.htm?a=1&item_id=5 can still match a looser item pattern, because .*id= also matches
     * inside item_id; id is then null, so the home patterns are tried and item_id gives 5. Returns
     * null when nothing yields a value, and url must be non-null because the matcher rejects null.
     */
    public static String extractItemId(String url) {
        String itemId = null;
        for (String patten : ITEM_URL_PATTERNS) {
            Pattern p = Pattern.compile(patten);
            Matcher m = p.matcher(url);
            if (m.find()) {
                Uri uri = Uri.parse(url);
                itemId = uri.getQueryParameter("id");
                break;
            }
        }

        if (itemId == null) { //当以上条件不满足时

            for (String patten : HOME_URL_PATTERNS) {
                Pattern p = Pattern.compile(patten);
                Matcher m = p.matcher(url);
                if (m.find()) {
                    Uri uri = Uri.parse(url);
                    itemId = uri.getQueryParameter("item_id");
                    break;
                }
            }
        }

        return itemId;
    }

    /**
     * The first address counts only in the daily configuration, while the second counts in every
     * configuration. Matching is exact, so any added query or fragment fails.
     */
    public static boolean isOfflinePage(String url) {
        return (AppConfig.isDaily() && "http://h5.waptest.taobao.com/wt/identity/170-offline/index.html".equals(url))
                || "https://h5.m.taobao.com/wt/identity/170-offline/index.html".equals(url);
    }
}
