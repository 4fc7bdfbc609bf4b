/*
 * Resumes a cloud request after a token fetch. On success it calls the request's doRequest
 * asynchronously, and on failure it logs and passes the code with an empty reason to the request's
 * onFailure.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class CloudTokenCallback implements ResultCallback {
    final CloudRequestBase cloudRequest;

    CloudTokenCallback(CloudRequestBase cloudRequest)
    {
        this.cloudRequest = cloudRequest;
    }

    @Override
    public void onSuccess(Object... objects)
    {
        Exist.b(Exist.a() ? 1 : 0);
        this.cloudRequest.doRequest(false);
    }

    @Override
    public void onCode(int code)
    {
        // Codes from the token fetch are not forwarded.
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onFailure(int code, String info)
    {
        Exist.b(Exist.a() ? 1 : 0);
        CrashReporter.logInfo(CloudRequestBase.TAG + ".api", "request token fail");
        this.cloudRequest.onFailure(code, "");
    }
}
