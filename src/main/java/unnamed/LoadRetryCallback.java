/*
 * Passes each result code from the automatic empty-answer submission straight to the manager's
 * ToastPresenter, through the QuestionLoadListener that created it.
 */
package unnamed;

class LoadRetryCallback implements ResultCallback {
    final QuestionLoadListener parent;

    LoadRetryCallback(QuestionLoadListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(int result) {
        parent.manager.dataSource.onResult(result);
    }
}
