/*
 * Forwards each ResultListener callback unchanged to the wrapped listener. LoginManager stores it
 * in TBOpenAuthFragment's static listener field so results reach the original caller.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class DelegatingListener implements ResultListener {
    final ResultListener listener;
    final LoginManager manager;

    DelegatingListener(LoginManager manager, ResultListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        Exist.b(Exist.a() ? 1 : 0);
        this.listener.onSuccess();
    }

    @Override
    public void onError(int code, String message) {
        Exist.b(Exist.a() ? 1 : 0);
        this.listener.onError(code, message);
    }

    @Override
    public void onCancel() {
        Exist.b(Exist.a() ? 1 : 0);
        this.listener.onCancel();
    }
}
