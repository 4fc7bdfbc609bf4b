/*
 * Contract for registering, selecting and launching home tabs. Tabs are added by index and key,
 * selected with or without notice, and reached through intents or by navigating home.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public interface HomeNavigator {

    void selectTab(int index);

    void selectTabSilently(int index);

    void addTab(int index, String key, int title, int icon,
            Class<? extends Fragment> fragmentCls, boolean active,
            Bundle args);

    Intent createIntent(Context from, int index);

    Intent createIntentWithTab(Context from, int index, String key);

    void navigateHome(Activity from);

}
