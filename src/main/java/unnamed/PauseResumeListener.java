package unnamed;

/**
 * Contract for objects told to pause and resume, through two argument-free callbacks.
 */
public interface PauseResumeListener {
    void onPause();

    void onResume();
}
