package android.taobao.apirequest;

/**
 * A proxy that can't join a combined request: parameters missing or its API already in.
 */
public class BadApiProxyException extends Exception {
    private static final long serialVersionUID = 1L;

    public BadApiProxyException(String message) {
        super(message);
    }
}
