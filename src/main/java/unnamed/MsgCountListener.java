/*
 * Callback for a message count that has changed to a new value.
 */
package unnamed;

public interface MsgCountListener {

    public void onCountChanged(int current);
}
