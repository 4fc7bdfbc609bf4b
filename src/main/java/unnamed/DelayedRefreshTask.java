/*
 * Runnable that reruns the owning popup's updateLimitView when a handler fires it.
 */
package unnamed;

class DelayedRefreshTask implements Runnable {
    final ErrorPopupView owner;

    DelayedRefreshTask(ErrorPopupView owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        owner.updateLimitView();
    }
}
