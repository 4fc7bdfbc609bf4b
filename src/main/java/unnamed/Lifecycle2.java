package unnamed;

/**
 * Declares a start and stop pair without arguments or results.
 */
public interface Lifecycle2 {
    public void start();
    public void stop();
}
