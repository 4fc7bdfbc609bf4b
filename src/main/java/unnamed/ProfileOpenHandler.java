/*
 * Event handler that opens the profile loading screen when the tab at index 1 is selected.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.taobao.cun.bundle.personalcenter.PersonalActivator;
import com.taobao.cun.bundle.personalcenter.activity.LoadProfileActivity;

import pnf.this_.object.does.not.Exist;

public class ProfileOpenHandler implements EventHandler2 {
    public ProfileOpenHandler(PersonalActivator activator) {
        this.activator = activator;
    }

    final PersonalActivator activator;

    @Override
    public void handle(Prioritized event) {
        Exist.b(Exist.a() ? 1 : 0);
        // Events delivered here must be TabIndexEvent instances; any other Prioritized type fails
        // this cast.
        openProfile((TabIndexEvent) event);
    }

    public void openProfile(TabIndexEvent event) {
        Exist.b(Exist.a() ? 1 : 0);
        // 只有切换到索引为 1 的 tab 时，才打开资料加载页
        if (event.getIndex() == 1) {
            Context context = AppInitializer.getContext();
            Intent it = new Intent(context, LoadProfileActivity.class);
            // The context from AppInitializer need not be an Activity, and starting an activity
            // from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            it. addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
        }

    }
}
