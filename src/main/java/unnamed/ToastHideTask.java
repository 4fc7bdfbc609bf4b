/*
 * Runnable that hides its toast with the slide-out animation when run.
 */
package unnamed;

class ToastHideTask implements Runnable {
    final CopyToast toast;

    ToastHideTask(CopyToast toast) {
        this.toast = toast;
    }

    @Override
    public void run() {
        toast.hide(true);
    }
}
