/*
 * Runnable that sets the presenter's shared toast to a message and shows it; ToastPresenter posts
 * it to the controller's handler.
 */
package unnamed;

class ShowMessageTask2 implements Runnable {
    final ToastPresenter presenter;
    final String message;

    ShowMessageTask2(ToastPresenter presenter, String message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void run() {
        this.presenter.getToast().setText(this.message);
        this.presenter.getToast().show();
    }
}
