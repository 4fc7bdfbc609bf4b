/*
 * Runnable that lets a logout requested off the main thread run Login.logout on the handler's
 * thread.
 */
package unnamed;

import com.taobao.login4android.Login;

class LogoutRunnable implements Runnable {
    final LoginServiceImpl loginService;

    LogoutRunnable(LoginServiceImpl loginService) {
        this.loginService = loginService;
    }

    @Override
    public void run() {
        Login.logout();
    }
}
