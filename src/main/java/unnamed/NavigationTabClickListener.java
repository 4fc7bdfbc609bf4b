/*
 * Handles a tap on one navigation bar tab. It first records an analytics page property for the tab
 * and sets the navigation line's visibility from a stored preference. It then opens the tab's URL
 * when the icon is not already selected; otherwise it tells the bar's listener that the current
 * item was tapped again. On both paths the tab's label count is reset to zero at the end.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.taobao.android.nav.Nav;
import com.taobao.tao.homepage.preference.AppPreference;
import com.taobao.tao.navigation.NavigationBarActivityWrapper;
import com.taobao.tao.navigation.NavigationBarIcon;
import com.taobao.tao.navigation.NavigationBarView;
import com.taobao.tao.navigation.NavigationTab;
import com.ut.mini.UTAnalytics;

import java.util.HashMap;
import java.util.Map;

public class NavigationTabClickListener implements View.OnClickListener {
    final NavigationTab tab;
    final int tabIndex;
    final NavigationBarView.NavigationBarIconIndex iconIndex;
    final NavigationBarView navigationBarView;
    final NavigationBarIcon icon;

    public NavigationTabClickListener(NavigationBarView navigationBarView,int tabIndex,NavigationBarIcon icon,NavigationTab tab,NavigationBarView.NavigationBarIconIndex iconIndex) {
        this.navigationBarView = navigationBarView;
        this.tabIndex = tabIndex;
        this.icon = icon;
        this.tab = tab;
        this.iconIndex = iconIndex;
    }

    @Override
    public void onClick(View v) {
        // Indexes 0 to 4 each map to a fixed spm-url value; any other index leaves the map empty,
        // so the tracker receives no spm-url.
        Map<String, String> prop = new HashMap<String, String>();
        if (this.tabIndex == 0) {
            //主页
            prop.put("spm-url", "a2141.1.tabbar.homepage");
        } else if (this.tabIndex == 1) {
            //微淘
            prop.put("spm-url", "a2141.1.tabbar.weitao");
        } else if (this.tabIndex == 2) {
            prop.put("spm-url", "a2141.1.tabbar.ocean");
        } else if (this.tabIndex == 3) {
            //购物车
            prop.put("spm-url", "a2141.1.tabbar.shoppingcart");
        } else if (this.tabIndex == 4) {
            //我的淘宝
            prop.put("spm-url", "a2141.1.tabbar.mytaobao");
        }
        //spm统计
        UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(prop);
        View navigationLineView = navigationBarView.findViewById(R.id.navigation_line);
        if (navigationLineView != null) {
            // The line is hidden when the navigation_for_custom preference is true and shown
            // otherwise, including when the preference was never set.
            boolean isNavigationForCustom = AppPreference.getBoolean("navigation_for_custom", false);
            if (isNavigationForCustom) {
                navigationLineView.setVisibility(View.GONE);
            } else {
                navigationLineView.setVisibility(View.VISIBLE);
            }
        }

        if (!icon.isSelected()) {
            // The icon's position in the bar's icon list decides whether this is the cart tab,
            // which also commits a tracking event.
            int index = navigationBarView.icons.indexOf(icon);
            if (NavigationBarView.NavigationBarIconIndex.valueOf(index).equals(NavigationBarView.NavigationBarIconIndex.ICON_INDEX_CART)) {
                TrackingHelper.commitEvent(65175, "Page_ShoppingCart", "Nav");
            }
            // The tab URL goes through the Nav call chain with the clear-top flag, and an Activity
            // context then gets overridePendingTransition(0, 0), which replaces the transition
            // animation with none.
            Nav.a(navigationBarView.getContext()).b().a(Intent.FLAG_ACTIVITY_CLEAR_TOP).a(Uri.parse(tab.getNavUrl()));
            if (navigationBarView.getContext() instanceof Activity) {
                ((Activity) navigationBarView.getContext()).overridePendingTransition(0,0);
            }
        } else {
            // Tapping the already-selected tab does not navigate; the bar's listener, if one is
            // set, is told about the repeat tap.
            if (navigationBarView.barItemClickListener != null) {
                navigationBarView.barItemClickListener.onCurrentBarItemClicked();
            }
        }
        NavigationBarActivityWrapper.updateNavigationBarLableCount(iconIndex, 0);
    }
}
