/*
 * Callback that SyncRequest uses for its status query. A single String reply goes back to
 * handleStatusResponse as bytes, codes go to the owner's listener, and failures go to the owner's
 * onFailure, which ignores them after a timeout.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class ResponseCallback implements ResultCallback {

    final SyncRequest owner;

    ResponseCallback(final SyncRequest _owner) {
        owner = _owner;
    }

    @Override
    public void onSuccess(Object... obj) {
        Exist.b(Exist.a() ? 1 : 0);
        if (obj != null && obj.length == 1) {
            String data = (String) obj[0];
            if (data != null) {
                byte[] bData = data.getBytes();
                owner.handleStatusResponse(bData);
                return;
            }
        }
        owner.onFailure(11, "");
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
        owner.onFailure(code, message);
    }
}
