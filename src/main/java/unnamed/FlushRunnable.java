package unnamed;

/**
 * Runs the owner's session flush on whichever thread executes it.
 */
class FlushRunnable implements Runnable {
    final LoginListener2 owner;

    FlushRunnable(LoginListener2 loginListener2) {
        this.owner = loginListener2;
    }

    @Override
    public void run() {
        LoginListener2.flushSessions(owner);
    }
}
