/*
 * A click calls the web activity's handleBackPressed, so it behaves however that activity treats a
 * back action.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.villagemanager.activity.VillageManagerWebActivity;

public class ReloadClickListener2 implements View.OnClickListener {
    final VillageManagerWebActivity activity;

    public ReloadClickListener2(VillageManagerWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleBackPressed();
    }
}
