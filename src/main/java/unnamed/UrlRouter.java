/*
 * Routes URIs to WebActivity using a key made of authority plus path. A key found in the routes
 * map opens the URI with the mapped value as the title. Any other key must first pass a whitelist
 * check. The whitelist comes from the webview_whitelist_pattern string, resolved through the hub
 * on each unmatched route, and when set it replaces the built-in host pattern. The latest instance
 * is kept in a static field for UrlMatcherImpl.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.taobao.windvane.fragment.WVWebViewFragment;

import com.taobao.cun.bundle.framework.extension.WebActivity;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class UrlRouter implements UrlHandler {
    private static final String TAG = UrlRouter.class.getSimpleName();

    /**
     * Every constructor call overwrites this field, so the last router built is the one in effect.
     */
    protected static UrlRouter instance;

    private final Map<String, String> routes;
    private final int priority;
    private final Pattern defaultPattern = Pattern.compile(
            "(((^http://)|(^https://)|(^//))((\\w|-)+\\.)*(alipay\\.com|alipay\\.net|taobao\\.com|tmall\\.com|alibaba\\.com|1688\\.com|tb\\.cn)([:/?#].*)?)"
            );
    private Pattern whitelistPattern = null;

    public UrlRouter(Map<String, String> routes, int priority) {
        this.routes = routes;
        this.priority = priority;
        instance = this;
    }

    @Override
    public boolean route(Context context, URI uri) {
        String key = "";
        String authority = uri.getAuthority();
        if (authority != null) {
            key += authority;
        }
        String path = uri.getPath();
        if (path != null) {
            key += path;
        }

        uri.getScheme();

        // Mapped keys bypass the whitelist completely.
        if (routes.containsKey(key)) {
            context.startActivity(buildIntent(context, uri.toString(), routes.get(key), null));
        } else {
            // For the webview key, the real target is in the url query parameter, and that decoded
            // value is what gets checked. For any other key the whole URI string is checked.
            boolean isWeb = "webview".equals(key);

            boolean allowed = false;
            syncWhitelist();
            // 普通的URL跳转，直接通过URI进行校验
            String finalUrl = isWeb ? null : uri.toString();
            String url = isWeb ? null : uri.toString();
            if (isWeb) {
                try {
                    Intent it = new Intent();
                    IntentFactory.putQueryExtras(it, uri.getRawQuery());
                    String ll = it.getStringExtra("url");
                    // URLDecoder also turns + into a space. The url value is decoded once here,
                    // before matching.
                    url = ll == null ? null : URLDecoder.decode(ll, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            allowed = isAllowedUrl(url);

            if (allowed) {
                // The raw query is turned into extras by IntentFactory. For the webview key
                // finalUrl is null, so the URL extra written first is null and the query extras
                // are added after it.
                context.startActivity(buildIntent(context, finalUrl, null,
                        IntentFactory.createIntent(context, uri.getRawQuery())));
            } else {
                LogUtils2.warn(TAG, "url is illegal!url=" + finalUrl);
                // Returning false tells the caller that the URI was not handled.
                return false;
            }
        }

        return true;
    }

    private Intent buildIntent(Context context, String url, String title, Intent inExtras) {
        // inExtras is applied last, so its keys override any url or title set before it.
        final Intent intent = new Intent(context, WebActivity.class);
        Bundle b = new Bundle();
        b.putString(WVWebViewFragment.URL, url);
        intent.putExtras(b);
        if (!StringUtils2.isEmpty(title)) {
            intent.putExtra("title", title);
        }

        if (inExtras != null) {
            intent.putExtras(inExtras);
        }

        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    /**
     * Keeps the compiled whitelist in step with the config string. A blank value clears it, a new
     * or changed value recompiles it, and an unchanged value keeps the compiled pattern. An
     * invalid pattern is logged, and because compile throws before assignment, the previous
     * pattern stays in effect.
     */
    private void syncWhitelist() {
        StringResolver2 sp = WebappBootstrap.getConfig().getHub().getService(StringResolver2.class);
        if (sp != null) {
            try {
                String pattern = sp.resolve("webview_whitelist_pattern", "");
                if (StringUtils2.isBlank(pattern) && whitelistPattern == null) {
                    // do nothing!
                } else if (StringUtils2.isBlank(pattern) && whitelistPattern != null) {
                    whitelistPattern = null;
                } else if (StringUtils2.isNotBlank(pattern) && whitelistPattern == null) {
                    whitelistPattern = Pattern.compile(pattern);
                } else if (StringUtils2.isNotBlank(pattern) && whitelistPattern != null
                        && !pattern.equals(whitelistPattern.pattern())) {
                    whitelistPattern = Pattern.compile(pattern);
                }
            } catch (PatternSyntaxException e) {
                LogUtils2.errorWithThrowable(TAG, "pattern compile error", e);
            } catch (Exception e) {
                LogUtils2.errorWithThrowable(TAG, "syncWhiteURLConfigPattern error", e);
            }
        }
    }

    protected boolean isAllowedUrl(String url) {
        if (StringUtils2.isBlank(url)) {
            return false;
        }
        if (whitelistPattern == null && defaultPattern.matcher(url).matches()) {
            return true;
        } else if (whitelistPattern != null && whitelistPattern.matcher(url).matches()) {
            return true;
        }
        return false;
    }
}
