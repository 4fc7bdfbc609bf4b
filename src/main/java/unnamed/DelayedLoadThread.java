/*
 * Background thread that waits one second, then synchronously fetches user info for the list the
 * message hub returns for the current user's formatted id.
 */
package unnamed;

class DelayedLoadThread extends Thread {
    final ImSessionManager manager;

    DelayedLoadThread(ImSessionManager paramImSessionManager) {
        this.manager = paramImSessionManager;
    }

    @Override
    public void run() {
        try {
            // 延迟1000ms
            sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        manager.fetchUserInfoSync(manager.getMessageHub().b(AtmState.getUser().getFormattedId()));
    }
}
