/*
 * Click handler that opens the bulletin screen through ChatNavigator, passing the current tribe
 * object itself rather than its id.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmTribeProfileActivity;

import pnf.this_.object.does.not.Exist;

public class TribeProfileOpenListener implements View.OnClickListener {

    final AtmTribeProfileActivity activity;

    public TribeProfileOpenListener(AtmTribeProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        ChatNavigator.getInstance().openTribeBulletin(activity, AtmTribeProfileActivity.getTribe(activity));
    }

}
