/*
 * Runnable that calls the save handler's saveImage. SaveMenuClickListener runs it on a new thread
 * so the download stays off the click thread.
 */
package unnamed;

class SaveImageTask implements Runnable {
    final SaveMenuClickListener clickListener;

    SaveImageTask(SaveMenuClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.saveHandler.saveImage();
    }
}
