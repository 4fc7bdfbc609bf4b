/*
 * Completion callback, either bare or carrying two strings.
 */
package unnamed;

public interface ActionListener {
    void onComplete();

    void onCompleteWith(String first, String second);
}
