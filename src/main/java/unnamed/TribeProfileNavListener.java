/*
 * Click handler that shows the message options dialog held by the tribe profile activity.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmTribeProfileActivity;

import pnf.this_.object.does.not.Exist;

public class TribeProfileNavListener implements View.OnClickListener {

    final AtmTribeProfileActivity activity;

    public TribeProfileNavListener(AtmTribeProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        AtmTribeProfileActivity.getMessageOptions(activity).show();
    }

}
