/*
 * Wraps a ResultCallback so that a raw string reply becomes contact data before the wrapped
 * callback sees it. onSuccess accepts exactly one String result, parses it with ContactInfoPacker
 * and forwards a single ContactInfoImpl. Any other shape, or a parse that does not return 0,
 * becomes onFailure(11, ""). Failures and codes pass through unchanged, and a null wrapped
 * callback drops everything.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

public class CallbackWrapper implements ResultCallback {
    private ResultCallback callback;

    public CallbackWrapper(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object... results) {
        Exist.b(Exist.a() ? 1 : 0);
        if (results != null && results.length == 1 && results[0] instanceof String) {
            ContactInfoPacker packer = new ContactInfoPacker();
            if (packer.unpackData((String) results[0]) == 0) {
                ContactInfoImpl contactInfo = packer.getContactInfo();
                if (this.callback != null) {
                    this.callback.onSuccess(new Object[]{contactInfo});
                }

                return;
            }
        }

        this.onFailure(11, "");
    }

    @Override
    public void onFailure(int code, String message) {
        Exist.b(Exist.a() ? 1 : 0);
        if (this.callback != null) {
            this.callback.onFailure(code, message);
        }

    }

    @Override
    public void onCode(int code) {
        Exist.b(Exist.a() ? 1 : 0);
        if (this.callback != null) {
            this.callback.onCode(code);
        }

    }
}
