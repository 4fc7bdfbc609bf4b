/*
 * Click handler that records a "help_phone" button click, then starts the phone intent that the
 * home navigator of the listener's fragment supplies.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taobao.cun.bundle.home.HomePageFragment;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

class HelpPhoneClickListener implements View.OnClickListener {

    final HelpClickListener2 listener;

    HelpPhoneClickListener(HelpClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        TBS.Adv.ctrlClicked(CT.Button, "help_phone");
        // Any exception while getting or starting the intent, such as no app being able to handle
        // it, becomes a "can't call" toast instead of propagating.
        try {
            Intent intent = HomePageFragment.getHomeNavigator(listener.fragment).getPhoneIntent();
            listener.fragment.startActivity(intent);
        } catch (Exception e) {
            DialogHelper.showResourceToast(listener.fragment.getActivity(),
                    HomeR.string.cant_call);
        }

    }
}
