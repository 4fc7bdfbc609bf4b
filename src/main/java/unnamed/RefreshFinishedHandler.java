/*
 * Bus handler for FlagMessage events that commits the home page response measurement and stops the
 * pull-to-refresh indicator.
 */
package unnamed;

import com.taobao.cun.bundle.home.HomePageFragment;

/**
 * 刷新完毕事件处理器
 */
public class RefreshFinishedHandler implements EventHandler2 {

    final HomePageFragment fragment;

    public RefreshFinishedHandler(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handle(Prioritized event) {
        onRefreshFinished((FlagMessage) event);
    }

    public void onRefreshFinished(FlagMessage event) {
        PerformanceMonitor.commitPageResponse("HOME_PAGE");
        // The measurement is committed even when the layout is null; only the indicator reset is
        // skipped.
        if (fragment.mRefreshLayout != null) {
            fragment.mRefreshLayout.setRefreshing(false);
        }
    }
}
