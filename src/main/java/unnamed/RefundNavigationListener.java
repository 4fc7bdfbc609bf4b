/*
 * Handles selections in the action bar navigation list. When the activity's ignore flag is set,
 * one selection is swallowed and the flag is cleared, so only the next selection reaches
 * onNavigationSelected. The event is always reported as handled.
 */
package unnamed;

import android.support.v7.app.ActionBar;

import com.taobao.refundorder.RefundOrderListActivity;

public class RefundNavigationListener implements ActionBar.OnNavigationListener{

    final RefundOrderListActivity activity;

    public RefundNavigationListener(RefundOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(int position, long id) {
        if (RefundOrderListActivity.isIgnoreNavigation(activity)) {
            RefundOrderListActivity.setIgnoreNavigation(activity, false);
        } else {
            RefundOrderListActivity.onNavigationSelected(activity, position);
        }
        return true;
    }
}
