/*
 * On a tap in VillageManagerWebActivity, adds a new VillageManagerCommand to VillageManagerBundle
 * and then runs the activity's back handling.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.villagemanager.activity.VillageManagerWebActivity;

public class RefreshClickListener implements View.OnClickListener {
    final VillageManagerWebActivity activity;

    public RefreshClickListener(VillageManagerWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The command is added before handleBackPressed, so it is already registered when the
        // activity starts leaving.
        VillageManagerCommand command = new VillageManagerCommand(1);
        VillageManagerBundle.getInstance().addModule(command);
        activity.handleBackPressed();
    }
}
