/*
 * Process-wide holder of a single chat bundle proxy: init replaces the instance, release clears
 * it, and getInstance returns null before init or after release.
 */
package unnamed;

import android.content.Context;

import com.taobao.cun.bundle.basic.BasicBundleActivator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ChatBundle extends BundleProxy{

    private static ChatBundle instance;

    protected ChatBundle(BasicBundleActivator activator) {
        super(activator);
    }

    public static  void init(BasicBundleActivator activator) {
        instance = new ChatBundle(activator);
    }

    public static void release() {
        instance = null;
    }

    public static ChatBundle getInstance() {
        return instance;
    }

    public void openChat(Context context, String nick) {
        if (!StringUtils2.isBlank(nick)) {
            String callback = null;
            try {
                // The nick is URL-encoded inside the callback, then the whole callback is encoded
                // again so it stays one query value of the redirect URL; blank nicks open nothing.
                callback = "chatWithFocus?nick=" + StringUtils2.urlEncode(nick);
                callback = URLEncoder.encode(callback, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            openPage(context, "redirectTo?checkList=login,wangwang&callback="+callback);
        }
    }

}
