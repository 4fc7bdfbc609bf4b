/*
 * Passes a TokenFetchTask outcome back to the JS call for initSession. Success text becomes the
 * result's data, and any failure is sent with ErrorCode cookieEmpty and the error text; both are
 * routed by the InitConfig's isAsync.
 */
package unnamed;

final class TaskResultCallback implements ResultCallback5 {
    final InitConfig config;
    final ApiCall callback;

    TaskResultCallback(ApiCall callback, InitConfig config) {
        this.callback = callback;
        this.config = config;
    }

    @Override
    public void onSuccess(String result) {
        final PluginResult pr = new PluginResult();
        pr.setData(result);
        SessionHelper.dispatchSuccess(callback, config, pr);
    }

    @Override
    public void onError(String err, ErrorCode code) {
        final PluginResult pr = new PluginResult();
        pr.setErrorCode(ErrorCode.cookieEmpty);
        pr.setData(err);
        SessionHelper.dispatchError(callback, config, pr);
    }
}
