/*
 * On a pull-to-refresh gesture, reports a drop_down click and reloads the home page;
 * RefreshFinishedHandler turns the indicator off when a FlagMessage event arrives.
 */
package unnamed;

import com.taobao.cun.bundle.home.HomePageFragment;
import com.taobao.cun.ui.refreshlayout.SwipeRefreshLayout;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

/**
 * 刷新监听
 */
public class PullRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final HomePageFragment fragment;

    public PullRefreshListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        TBS.Adv.ctrlClicked(CT.Button, "drop_down");
        fragment.reloadHomePage();
    }
}
