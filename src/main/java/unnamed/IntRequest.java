package unnamed;

/**
 * Event that also carries an int position, 0 until setPosition is called.
 */
public class IntRequest extends ImageEvent {
    int position;

    public IntRequest(Request2 r) {
        super(r);
    }
    /**
     * @return the position
     */
    public int getPosition() {
        return position;
    }

    /**
     * @param position
     *            the position to set
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
