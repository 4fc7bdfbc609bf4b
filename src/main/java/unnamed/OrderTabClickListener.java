/*
 * Click handler bound to one tab index. Each click calls the TabHelper's onTabClick with the
 * fragment's activity, the data read through TabHelper.getData, and the index captured at
 * construction.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.detail.fragment.BizDetailFragment;

public class OrderTabClickListener implements View.OnClickListener {

    final BizDetailFragment.TabHelper owner;
    final int index;

    public OrderTabClickListener(BizDetailFragment.TabHelper tabHelper, int tab) {
        owner = tabHelper;
        index = tab;
    }

    public void onClick(View view) {
        owner.onTabClick(owner.fragment.getActivity(), BizDetailFragment.TabHelper.getData(owner), index);
    }
}
