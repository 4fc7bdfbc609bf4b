/*
 * Static helpers for a browser screen: request the action-bar overlay window feature, hide the
 * support action bar, and rewrite the app tag in a user-agent string. The window and action-bar
 * helpers print any exception instead of letting it propagate.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.support.v7.app.ActionBarActivity;
import android.view.Window;

public class BrowserUtils {

    /**
     * Requests FEATURE_ACTION_BAR_OVERLAY when supported
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void enableWindowFeature(Activity activity) {
        // requestFeature must run before the activity's content is set, because Android throws
        // otherwise; the catch swallows that error.
        try {
            if (ApiLevel.isSupported()) {
                activity.getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ActionBar hidden
     */
    public static void hideActionBar(ActionBarActivity activity) {
        try {
            // getSupportActionBar returns null when the theme has no action bar, and the exception
            // that follows is caught here.
            activity.getSupportActionBar().hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the AliApp tag of the UserAgent with AliApp(TB/5.3.3.17)
     */
    public static String appendTbUserAgent(String userAgent) {
        return replaceUserAgent(userAgent, "TB");
    }

    /**
     * Replaces the AliApp tag of the UserAgent with AliApp(CUNTAO/5.3.3.17)
     */
    public static String appendCuntaoUserAgent(String userAgent) {
        return replaceUserAgent(userAgent, "CUNTAO");
    }

    private static String replaceUserAgent(String userAgent, String appName) {
        if (StringUtils2.isBlank(userAgent)) {
            return userAgent;
        }
        // The pattern matches from the tag's opening bracket to the first closing bracket, plus
        // any whitespace after it, and replaces every match. An input with no tag comes back
        // unchanged, and a tag at the very end gains one trailing space.
        return userAgent.replaceAll("AliApp\\([^)]*\\)(\\s)*", "AliApp(" + appName + "/5.3.3.17) ");
    }
}
