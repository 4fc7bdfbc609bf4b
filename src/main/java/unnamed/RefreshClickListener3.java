/*
 * A tap on the information page starts its swipe layout's refresh as if the user had pulled it,
 * and does nothing when the layout is absent.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.personalcenter.fragment.MyInformationFragment;

public class RefreshClickListener3 implements View.OnClickListener {
    final MyInformationFragment fragment;

    public RefreshClickListener3(MyInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 自动化更新数据
        if (fragment.mSwipeRefreshLayout != null) {
            fragment.mSwipeRefreshLayout.autoRefresh();
        }
    }
}
