package unnamed;

import com.taobao.android.trade.cart.CartFragment;
import com.taobao.order.common.widget.DefaultLimitDialog;

/**
 * The refresh button of the cart's limit dialog queries the shown tab afresh.
 */
public class LimitDialogRefreshListener implements DefaultLimitDialog.OnLimitRefreshListener {

    private final CartFragment fragment;

    public LimitDialogRefreshListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLimitRefresh() {
        fragment.queryData(fragment.mTabView != null ? fragment.mTabView.getQueryType() : fragment.mDefaultTabType, true);
    }
}
