/*
 * Holds the single home-bundle instance and builds its tab navigator. init must run before
 * getInstance returns anything but null, and destroy sets it back to null. setupTabs creates a
 * navigator with four tab slots and registers slot 0, choosing that slot's fragment class from a
 * string service.
 */
package unnamed;

import android.os.Bundle;

import com.taobao.cun.bundle.basic.BasicBundleActivator;
import com.taobao.cun.bundle.home.HomePageFragment;
import com.taobao.cun.bundle.market.fragment.MarketFragment;
import com.taobao.cun.bundle.home.R;

public class HomeBundle extends BundleProxy {

    private HomeNavigatorImpl tabs;
    /**
     * Static, so every caller of getInstance shares one object, which each init call replaces.
     */
    private static HomeBundle instance;

    HomeBundle(BasicBundleActivator activator) {
        super(activator);
    }

    public static void init(BasicBundleActivator activator) {
        instance = new HomeBundle(activator);
        instance.setupTabs();
    }

    public static void destroy() {
        instance = null;
    }

    public static HomeBundle getInstance() {
        return instance;
    }

    private void setupTabs() {
        //创建4个table
        tabs = new HomeNavigatorImpl(4);
        Bundle args = new Bundle();
        // Every tab fragment registered here gets these arguments. They include a page spm built
        // from the same value that the QR scan button uses.
        args.putString("spm-cnt", SpmUtils.buildPageSpm("7853450"));

        //服务层StringResolver2
        StringResolver2 urlConfig = getService(StringResolver2.class);
        // Three outcomes are possible. If the service is present and resolves to "native", the tab
        // gets MarketFragment. If it resolves to any other value, the tab gets HomePageFragment.
        // If the service is absent, the tab also falls back to MarketFragment.
        if (urlConfig != null) {
          //通过StringResolver2获取"home_urlconfig_4.0"的值
          String isNative =  urlConfig.resolve("home_urlconfig_4.0","native");
          // "native"为原生首页
          if("native".equals(isNative)){
              //如果是native页面(MarketFragment)原生页面
              tabs.addTab(0, "home_page", R.string.home_tab_title,
                      R.drawable.home_tab_icon, MarketFragment.class, false, args);
          }else{
              tabs.addTab(0, "home_page", R.string.home_tab_title,
                      R.drawable.home_tab_icon, HomePageFragment.class, false, args);
          }
        } else {
            tabs.addTab(0, "home_page", R.string.home_tab_title,
                    R.drawable.home_tab_icon, MarketFragment.class, false, args);
        }

    }

    public HomeNavigatorImpl getTabs() {
        return tabs;
    }
}
