/*
 * Deferred task that calls onSystemBack on the popup window held by its PopupKeyListener.
 */
package unnamed;

class PopupBackRunnable implements Runnable {

    final PopupKeyListener listener;

    PopupBackRunnable(PopupKeyListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.window.onSystemBack();
    }

}
