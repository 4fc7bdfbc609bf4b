/*
 * RouteAction whose route table can switch to a legacy table on each call. The constructor moves
 * every "old-" entry from the given map into downgradeRoutes, dropping the prefix. getRoutes
 * returns that legacy table whenever the "detail_downgrade_4.0" setting resolves to "true".
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * 根据降级开关在旧版路由与当前路由之间切换
 * 
 * @see RouteAction
 */
public class DowngradeRouteAction extends RouteAction {

    private Map<String, String> downgradeRoutes = new HashMap<String, String>();

    private StringResolver2 detailSwitch;

    public DowngradeRouteAction(Map<String, String> routes, int priority) {
        super(routes, priority);
        /* 以"old-"开头的是4.0之前的兼容路由，移到降级路由中 */
        for (String key : new HashSet<String>(routes.keySet())) {
            if (key.startsWith("old-")) {
                downgradeRoutes.put(key.substring(4, key.length()), routes.get(key));
                routes.remove(key);
            }
        }
    }

    @Override
    protected Map<String, String> getRoutes() {
        // 开关打开时使用降级路由
        if (detailSwitch == null) {
            // The resolver is looked up lazily and cached once it is found. While BundleHub has
            // none, each call looks again and the current routes are used.
            detailSwitch = BundleHub.get().getService(StringResolver2.class);
        }
        boolean downgrade = false;
        if (detailSwitch != null) {
            downgrade = "true".equals(detailSwitch.resolve("detail_downgrade_4.0", "false"));
        }
        if (downgrade) {
            return downgradeRoutes;
        } else {
            return super.getRoutes();
        }
    }

}
