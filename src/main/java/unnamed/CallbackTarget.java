package unnamed;

/**
 * The owner that DelayedCallback calls back each time it runs.
 */
interface CallbackTarget {
    void handleCallback();
}
