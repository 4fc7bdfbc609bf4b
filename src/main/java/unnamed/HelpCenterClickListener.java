/*
 * Records a "help_center" button click and then starts HelpActivity, with no extras, from the
 * information fragment's host activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taobao.cun.bundle.personalcenter.activity.HelpActivity;
import com.taobao.cun.bundle.personalcenter.fragment.MyInformationFragment;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

public class HelpCenterClickListener implements View.OnClickListener {
    final MyInformationFragment fragment;

    public HelpCenterClickListener(MyInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Tracking comes before startActivity, so the click is recorded even when navigation
        // fails.
        TBS.Adv.ctrlClicked(CT.Button, "help_center");
        Intent intent = new Intent(fragment.getActivity(), HelpActivity.class);
        fragment.startActivity(intent);
    }
}
