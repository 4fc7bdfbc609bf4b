/*
 * Handles a tap in the personal-center information fragment by recording a button click event and
 * then opening AboutActivity from the fragment's host activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taobao.cun.bundle.personalcenter.activity.AboutActivity;
import com.taobao.cun.bundle.personalcenter.fragment.MyInformationFragment;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

public class AboutClickListener implements View.OnClickListener {
    final MyInformationFragment fragment;

    public AboutClickListener(MyInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // About Cuntao
        TBS.Adv.ctrlClicked(CT.Button, "about_cuntao");

        // The click is logged before this step, so the event is recorded even if starting the
        // activity fails.
        Intent intent = new Intent(fragment.getActivity(), AboutActivity.class);
        fragment.startActivity(intent);
    }
}
