/*
 * Sends button-click and page-name events to the statistics libraries.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.ut.mini.UTAnalytics;

public abstract class TrackUtil2 {

    /**
     * props[0] is the control name and any further entries go along as extra arguments, so {"pay",
     * "k=v"} sends pay with ["k=v"]; a null or empty array, or an empty first entry, sends
     * nothing.
     */
    public static void trackButtonClick(String[] props) {
        if (props == null) {
            return;
        }

        if (props.length == 1 && !TextUtils.isEmpty(props[0])) {
            TBS.Adv.ctrlClicked(CT.Button, props[0]);
        } else if (props.length > 1 && !TextUtils.isEmpty(props[0])) {
            String[] keyValues = new String[props.length - 1];
            System.arraycopy(props, 1, keyValues, 0, props.length - 1);
            if (keyValues.length > 0) {
                TBS.Adv.ctrlClicked(CT.Button, props[0], keyValues);
            } else {
                TBS.Adv.ctrlClicked(CT.Button, props[0]);
            }
        }
    }

    /**
     * <p>
     * Description:update UT page name
     * </p>
     */
    public static void updatePageName2(Activity activity, String name){
        // Prefixes the name with Page_, so OrderList becomes Page_OrderList and a null name
        // becomes Page_null.
        UTAnalytics.getInstance().getDefaultTracker().updatePageName(activity,
                new StringBuffer("Page_").append(name).toString());
    }

}
