/*
 * Login callback shared by the warm bottom bar: once login is confirmed, it posts a new
 * PrioritizedEvent through the event center using the holder's context.
 */
package unnamed;

import com.taobao.android.detail.kit.utils.LoginChecker;

class LoginSuccessHandler implements LoginChecker.LoggedInCallback {
    final WarmBottomBarHolder host;

    LoginSuccessHandler(WarmBottomBarHolder host) {
        this.host = host;
    }

    @Override
    public void onLoggedIn() {
        PrioritizedEvent progressEvent = new PrioritizedEvent();
        EventCenterManager.post(host.context, progressEvent);
    }

}
