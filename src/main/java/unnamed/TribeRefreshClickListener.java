/*
 * Click handler that shows the tribe service's current hint text through the activity's
 * showMessage, the same call TribeMessageHandler makes on successful loads.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmTribeActivity;

import pnf.this_.object.does.not.Exist;

public class TribeRefreshClickListener implements View.OnClickListener {

    final AtmTribeActivity activity;

    public TribeRefreshClickListener(AtmTribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        AtmTribeActivity.showMessage(activity,        AtmTribeActivity.getTribeService(activity).getHintText());
    }

}
