package android.taobao.apirequest;

/**
 * Told when a list response can't be parsed, with the parser's message and the raw body.
 */
public interface MTOPListConJSONFailCallback {
    void onJSONFailCallback(String message, byte[] rawData);
}
