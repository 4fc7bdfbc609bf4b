/*
 * Builds SPM tracking strings from fixed segments plus a page or button name. It also copies an
 * incoming Intent's spm extra into the UT tracker's page properties under the key spm-url.
 */
package unnamed;

import android.content.Intent;

import com.ut.mini.UTAnalytics;

import java.util.HashMap;
import java.util.Map;

public class SpmUtils {
    public static String buildPageSpm(String currentPageName) {
        // For example, buildPageSpm("Home") returns "SPM_SITE_ID.Home.0.0".
        return "SPM_SITE_ID." + currentPageName + ".0.0";
    }

    public static String buildAppSpm(String buttonName) {
        return "SPM_SITE_ID.SPM_PAGE_ID." + buttonName;
    }

    public static void updatePageSpm(Object context, Intent intent) {
        if (intent != null) {
            String spm = intent.getStringExtra("spm");
            // A missing or blank extra leaves the tracker's page properties untouched.
            if (StringUtils2.isNotBlank(spm)) {
                Map<String, String> properties = new HashMap<String, String>();
                properties.put("spm-url", spm);
                UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(context, properties);
            }
        }
    }
}
