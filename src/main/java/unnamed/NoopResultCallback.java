/*
 * ResultCallback that ignores every outcome; success, failure and code callbacks have empty
 * bodies.
 */
package unnamed;

class NoopResultCallback implements ResultCallback {
    final MessageDispatcher owner;

    NoopResultCallback(MessageDispatcher loginListener2) {
        this.owner = loginListener2;
    }

    @Override
    public void onSuccess(Object... objArr) {
    }

    @Override
    public void onFailure(int i, String str) {
    }

    @Override
    public void onCode(int i) {
    }
}
