package android.taobao.util;

/**
 * Thrown when a method that may run only on the main thread is called from another.
 */
public class CalledFromWrongThreadException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public CalledFromWrongThreadException() {
        super("Only the main thread may call this method.");
    }
}
