/*
 * Opens a confirm dialog for taking the profile's target off the blacklist, wiring in a cancel
 * listener and a confirm listener that both hold this object so they can reach the activity.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmProfileActivity;

import pnf.this_.object.does.not.Exist;
import com.alibaba.icbu.openatm.R;

public class BlacklistRemoveClickListener implements View.OnClickListener {
    final AtmProfileActivity activity;

    public BlacklistRemoveClickListener(AtmProfileActivity atmProfileActivity) {
        this.activity = atmProfileActivity;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        // The tip text uses the display name when it has text, and otherwise the target id; cancel
        // and ensure labels come from string resources.
        DialogUtils.showConfirmDialog(this.activity, this.activity.getString(R.string.remove_from_black_list), this.activity.getString(R.string.remove_into_black_list_tip, StringUtils3.hasText(AtmProfileActivity.getDisplayName(this.activity)) ? AtmProfileActivity.getDisplayName(this.activity) : AtmProfileActivity.getTargetId(this.activity)), this.activity.getString(R.string.cancel), new BlacklistCancelListener(this), null, null, this.activity.getString(R.string.ensure), new BlacklistConfirmListener(this));
    }
}
