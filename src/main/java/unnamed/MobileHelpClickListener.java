/*
 * Click handler for the mobile row in the help popup: it records a help_phone click and then
 * passes the click on to the title view's mobile listener.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.TextTitleView;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

class MobileHelpClickListener implements View.OnClickListener {
    final HelpClickListener helpListener;

    MobileHelpClickListener(HelpClickListener helpListener) {
        this.helpListener = helpListener;
    }

    @Override
    public void onClick(View v) {
        TBS.Adv.ctrlClicked(CT.Button, "help_phone");
        TextTitleView.mobileClickOf(helpListener.titleView).onClick(v);
    }
}
