package unnamed;

/**
 * Handler of result events.
 *
 * @param <T>
 */
public interface ResultCallback3<T extends ImageEvent> {
    /**
     * Result callback.
     * 
     * @param r
     *            Callback event;
     * @return handling result.
     */
    boolean onResult(T r);
}
