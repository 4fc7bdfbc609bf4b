package unnamed;

/**
 * keyboard key listener
 *
 */
public interface KeyboardListener {
    /**
     * Receives the text of a pressed key, such as " " for space.
     */
    void input(String val);

    void delete();

    void enter();
}
