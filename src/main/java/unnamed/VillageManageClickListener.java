/*
 * Opens an online window in the fragment with a fixed title and a URL resolved from the
 * StringResolver service under the key "profile_myclient_4.0".
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.personalcenter.fragment.MyInformationFragment;

public class VillageManageClickListener implements View.OnClickListener {
    final MyInformationFragment fragment;

    public VillageManageClickListener(MyInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        StringResolver mRemoteConfig = PersonalCenterBundle.getInstance().getService(StringResolver.class);
        String url = "";
        // Without a StringResolver service, url stays "" and the window opens with an empty URL.
        // "" is also the default passed to resolve.
        if (mRemoteConfig != null) {
            url = mRemoteConfig.resolve("profile_myclient_4.0", "");
        }
        fragment.openCuntaoWindowOnline("村民管理", url);
    }
}
