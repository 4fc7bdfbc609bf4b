package android.taobao.apirequest;

/**
 * The outcome of one request: the HTTP code (or a negative code of the SDK: -1000 inner error,
 * -8 finished later by the server, -1 cancelled, -4 no network), the raw body, and once parsed
 * the gateway's error code ("SUCCESS" when the API succeeded) and the response object.
 */
public class ApiResult {
    public static final String API_SUCCESS = "SUCCESS";

    public int resultCode;
    public String description;
    public byte[] bytedata;
    /** The parsed response object, or null until the body is parsed. */
    public Object data;
    public String errCode;
    public String errDescription;
    /** Seconds that the answer may be cached, from the server's Cache-Control max-age. */
    public int expireTime;
    /** Milliseconds spent before a timeout ended the request; 0 when none did. */
    public long timeoutTime;
    /** The id of the call that gave this result, for a synchronous call. */
    public ApiID syncApiID;
    private AsyncMtopResult asyncResult;

    public ApiResult(int resultCode) {
        this(resultCode, null, null);
    }

    public ApiResult(int resultCode, String description, byte[] bytedata) {
        this.resultCode = resultCode;
        this.description = description;
        this.bytedata = bytedata;
    }

    /** The request reached the server and got a 200 answer. */
    public boolean isSuccess() {
        return resultCode == 200;
    }

    /** The answer was parsed and the gateway reported the API call a success. */
    public boolean isApiSuccess() {
        return isSuccess() && errCode != null && errCode.startsWith(API_SUCCESS);
    }

    public String getDescription() {
        return description != null ? description : "";
    }

    public int getResultCode() {
        return resultCode;
    }

    public byte[] getBytedata() {
        return bytedata;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrDescription(String errDescription) {
        this.errDescription = errDescription;
    }

    public AsyncMtopResult getAsyncResult() {
        return asyncResult;
    }

    void setAsyncResult(AsyncMtopResult asyncResult) {
        this.asyncResult = asyncResult;
    }

    @Override
    public String toString() {
        return "ApiResult[" + resultCode + "," + description + "," + errCode + "," + errDescription + "]";
    }
}
