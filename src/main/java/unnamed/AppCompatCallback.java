/*
 * Callback interface for when a support action mode starts, finishes, or is requested.
 */
package unnamed;

public interface AppCompatCallback {
    void onSupportActionModeFinished(ActionMode mode);

    void onSupportActionModeStarted(ActionMode mode);

    ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback);
}
