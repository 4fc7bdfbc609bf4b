/*
 * Callback for the password check that SyncRequest.authenticate starts. Success re-runs the full
 * sync as a blocking call. A failure code first goes through handleErrorCode, so known codes can
 * retry before the owner reports failure.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class RetryCallback implements ResultCallback {

    final SyncRequest owner;

    RetryCallback(final SyncRequest _owner) {
        owner = _owner;
    }

    @Override
    public void onSuccess(Object... objs) {
        Exist.b(Exist.a() ? 1 : 0);
        owner.syncMessages(true);
    }

    @Override
    public void onCode(int code) {
        Exist.b(Exist.a() ? 1 : 0);
        if (owner.listener != null) {
            owner.listener.onCode(code);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!owner.handleErrorCode(code)) {
            owner.onFailure(code, message);
        }
    }
}
