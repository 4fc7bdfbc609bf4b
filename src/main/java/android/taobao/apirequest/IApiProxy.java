package android.taobao.apirequest;

/**
 * A proxy that sends requests for the caller and can resend or cancel one by its id.
 */
public interface IApiProxy {
    ApiID asyncRetryApiCall(ApiID id);

    boolean cancelApiCall(ApiID id);
}
