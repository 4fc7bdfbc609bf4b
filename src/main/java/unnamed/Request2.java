package unnamed;

/**
 * Represents a single request for a URL.
 */
public class Request2 {

    /**
     * The task attached to this request.
     */
    Dispatcher.Task request;

    /**
     * Request URL
     */
    protected String url = "";
    /**
     * Flag whether the request is cancelled.
     */
    boolean cancelled = false;

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Set the cancel state of the request. Cancelling detaches the task.
     * 
     * @param cancelled
     *            request cancel state.
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;

        if (cancelled) {
            // Cancelling drops the task, so hasRequest() turns false; setting false afterwards
            // does not bring it back.
            this.request = null;
        }
    }

    public boolean equalsUrl(String url) {
        // Case-insensitive match; a null argument throws NullPointerException, as does a url set
        // to null.
        return this.url.compareToIgnoreCase(url) == 0;
    }

    /**
     * Check whether a task is attached to the request.
     * 
     * @return <code>true</code> a task is attached, <code>false</code> none is
     *         attached.
     */
    public boolean hasRequest() {
        return request != null;
    }

    /**
     * Signals the attached task, if there is one.
     * 
     * @return always <code>false</code>.
     */
    public boolean cancel() {
        if (hasRequest()) {
            request.cancel();
        }
        return false;
    }
}
