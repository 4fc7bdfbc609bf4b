package android.taobao.apirequest;

/**
 * Handles a request's error, e.g. by showing it.
 */
public interface IErrorHandler {
    void handlerError();
}
