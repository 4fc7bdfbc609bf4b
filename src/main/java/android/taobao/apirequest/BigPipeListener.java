package android.taobao.apirequest;

/**
 * Receives the parts of a combined request's answer one at a time. A non-null result ends the
 * answer and is what the request's listener gets.
 */
public interface BigPipeListener {
    ApiResult onApiReceived(int sequence, byte[] rawData);
}
