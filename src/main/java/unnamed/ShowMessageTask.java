/*
 * Runnable that shows a long toast using the save handler's own context. ImageSaveHandler posts it
 * so that toasts are not shown from the worker thread.
 */
package unnamed;

class ShowMessageTask implements Runnable {
    final ImageSaveHandler saveHandler;
    final String message;

    ShowMessageTask(ImageSaveHandler saveHandler, String message) {
        this.saveHandler = saveHandler;
        this.message = message;
    }

    @Override
    public void run() {
        DialogHelper.showLongToast(saveHandler.context, message);
    }
}
