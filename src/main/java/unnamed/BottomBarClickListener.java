/*
 * Click handler for the warm bottom bar's remind button: each tap asks LoginChecker to ensure
 * login, passing the holder's shared login callback.
 */
package unnamed;

import android.view.View;

import com.taobao.android.detail.kit.utils.LoginChecker;

class BottomBarClickListener implements View.OnClickListener {
    final WarmBottomBarHolder host;

    BottomBarClickListener(WarmBottomBarHolder host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        LoginChecker.ensureLogin(host.loginCallback);
    }
}
