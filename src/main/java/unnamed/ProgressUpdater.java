/*
 * Runnable that refreshes the dialog's percentage label when its handler runs it.
 */
package unnamed;

class ProgressUpdater implements Runnable {
    final DownloadProgressDialog dialog;

    ProgressUpdater(DownloadProgressDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void run() {
        dialog.updateProgressText();
    }
}
