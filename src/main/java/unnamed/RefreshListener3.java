/*
 * Error-popup refresh callback that delegates to the fragment's refreshActivity. The fragment is
 * used without a null check, so it must not be null.
 */
package unnamed;

import com.taobao.order.ui.common.AbsFragment;

/**
 * 重新刷新Activity，而不是刷新数据
 */
public class RefreshListener3 implements ErrorPopupView.RefreshCallback
{
    final AbsFragment fragment;

    public RefreshListener3(AbsFragment activity)
    {
        this.fragment = activity;
    }

    @Override
    public void onRefresh()
    {
        fragment.refreshActivity();
    }
}
