/*
 * Offers static helpers that send the order list or order detail refresh broadcast through
 * RefreshBroadcaster, and that restyle an activity's support action bar with a fixed background
 * drawable and colors from AppResources5.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;

public class ActionBarStyler {

    /**
     * Forwards isN11 as the immediate-refresh flag of the broadcast keyed orderListNeedRefresh.
     */
    public static void setOrderListNeedRefresh(Context context, boolean isN11) {
        RefreshBroadcaster.sendRefreshBroadcast(context, "orderListNeedRefresh", isN11);
    }

    public static void setOrderDetailNeedRefresh(Context context, boolean immediatelyRefresh) {
        RefreshBroadcaster.sendRefreshBroadcast(context, "orderDetailNeedRefresh", immediatelyRefresh);
    }

    /**
     * Returns without changes when the activity or its support action bar is null, so calling it
     * before the bar exists does nothing.
     */
    public static void styleActionBar(ActionBarActivity activity, boolean n11Style) {
        if (activity == null) {
            return;
        }
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        // Hides the home icon and enables the home button with the up arrow shown in its place.
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        Drawable bgDrawable = activity.getResources().getDrawable(AppResources5.Drawable2.tb_bg_actionbar);
        actionBar.setBackgroundDrawable(bgDrawable);
        // The up indicator, overflow icon and action buttons share one color resource, while title
        // and subtitle each take their own.
        actionBar.setUpIndicatorColor(activity.getResources().getColor(AppResources5.ColorIds.double11_default_icon));
        actionBar.setOverFlowIconColor(activity.getResources().getColor(AppResources5.ColorIds.double11_default_icon));
        actionBar.setTitleColor(activity.getResources().getColor(AppResources5.ColorIds.abc_title_color));
        actionBar.setSubTitleColor(activity.getResources().getColor(AppResources5.ColorIds.abc_subtitle_color));
        actionBar.setActionButtonColor(activity.getResources().getColor(AppResources5.ColorIds.double11_default_icon));
        actionBar.setDouble11MsgCenter(false);

        actionBar.setShowRainbow(false);
    }

}
