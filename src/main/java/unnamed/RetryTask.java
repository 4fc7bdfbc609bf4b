package unnamed;

final class RetryTask implements Runnable {
    final CoreLoader loader;
    final RetryCallback2 parent;

    RetryTask(RetryCallback2 parent, CoreLoader loader) {
        this.parent = parent;
        this.loader = loader;
    }

    @Override
    public final void run() {
        // Restarts the same loader instance with its registered callbacks.
        loader.start();
    }
}
