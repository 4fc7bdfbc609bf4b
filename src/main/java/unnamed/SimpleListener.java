/*
 * Minimal callback with a finish signal and an integer code.
 */
package unnamed;

public interface SimpleListener {
    void onFinish();

    void onCode(int code);
}
