/*
 * Click handler that records a "help_wangwang" button click and then asks the fragment's home
 * navigator to navigate home from the fragment's activity. The tracking call always comes first.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.home.HomePageFragment;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

 class HelpWangwangClickListener implements View.OnClickListener {
    final HelpClickListener2 listener;

    HelpWangwangClickListener(HelpClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        TBS.Adv.ctrlClicked(CT.Button, "help_wangwang");
        HomePageFragment.getHomeNavigator(listener.fragment).navigateHome(listener.fragment.getActivity());
    }
}
