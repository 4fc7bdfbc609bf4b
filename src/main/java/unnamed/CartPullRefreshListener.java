package unnamed;

import com.taobao.android.trade.cart.CartFragment;
import com.taobao.trade.uikit.feature.features.PullToRefreshFeature;

/**
 * Pulling the cart list down queries the shown tab afresh; reaching its end loads the next page
 * while there is one.
 */
public class CartPullRefreshListener implements PullToRefreshFeature.OnPullToRefreshListener {

    private final CartFragment fragment;

    public CartPullRefreshListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.queryData(fragment.mTabView != null ? fragment.mTabView.getQueryType() : fragment.mDefaultTabType, true);
    }

    @Override
    public void b() {
        if (!ComponentConfigManager.getInstance().isEndPage()) {
            fragment.doLoadNextPage();
        } else if (fragment.mPullToRefresh != null) {
            fragment.mPullToRefresh.d(true);
        }
    }
}
