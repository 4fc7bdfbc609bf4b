/*
 * Listens for WindVane events. For event id 1003, when the context URL begins with one of three
 * fixed item-detail URL patterns, it reroutes to the native detail route through the scheduler of
 * the manager held by WebappBootstrap. A matched URL with an item id yields a WVEventResult of
 * true, and every other case returns null.
 */
package unnamed;

import android.net.Uri;
import android.taobao.windvane.service.WVEventContext;
import android.taobao.windvane.service.WVEventListener;
import android.taobao.windvane.service.WVEventResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DetailPageEventListener implements WVEventListener {

    private static final String[] detailPatterns = {
            "^(http|https)://detail\\.(m|wapa)\\.tmall\\.com",
            "^(http|https)://(detail|item|cunitem)\\.(tmall|taobao)\\.com",
            "^(http|https)://h5\\.m\\.taobao\\.com/awp/core/(index|detail)" };
    private Pattern[] compiledPatterns;

    public DetailPageEventListener() {
        // The patterns are compiled once per instance and kept in array order, so onEvent only has
        // to run matchers.
        compiledPatterns = new Pattern[detailPatterns.length];
        int i = 0;
        for (String pattern : detailPatterns) {
            compiledPatterns[i++] = Pattern.compile(pattern);
        }
    }

    @Override
    public WVEventResult onEvent(int i, WVEventContext wvEventContext, Object... objects) {
        if (i == 1003) {
            for (Pattern pattern : compiledPatterns) {
                Matcher matcher = pattern.matcher(wvEventContext.url);
                // find combined with a leading ^ means the URL only has to start with the pattern,
                // with any path or query after it. The first matching pattern decides the outcome:
                // if that URL has no id, null is returned without trying later patterns.
                if (matcher.find()) {
                    Uri uri = Uri.parse(wvEventContext.url);
                    String id = uri.getQueryParameter("id");
                    // id takes precedence over item_id. If neither is present, nothing is routed.
                    if (id == null) {
                        id = uri.getQueryParameter("item_id");
                    }
                    if (id == null) {
                        return null;
                    }

                    String spm = uri.getQueryParameter("spm");

                    BundleManager config = WebappBootstrap.getConfig();
                    // For a query of id=123&spm=a.b the route is detail?itemId=123&spm=a.b, with
                    // both values URL-encoded.
                    config.getScheduler().route(AppContext
                                    .getContext(),
                            "detail?itemId=" + Uri.encode(id) + "&spm=" + Uri.encode(spm));
                    return new WVEventResult(true);
                }
            }
        }

        return null;
    }
}
