/*
 * Closes the panel of the click listener that posted it, through the panel's back-press path.
 */
package unnamed;

class PanelDelayedRunnable implements Runnable {
    final PanelDelayedClickListener listener;

    PanelDelayedRunnable(PanelDelayedClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.panel.onBackPressed();
    }
}
