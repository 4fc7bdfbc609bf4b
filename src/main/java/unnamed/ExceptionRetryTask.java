/*
 * Runnable posted by ExceptionCallback; when the main-thread handler runs it, it calls start on
 * the captured loader.
 */
package unnamed;

final class ExceptionRetryTask implements Runnable {
    final CoreLoader loader;
    final ExceptionCallback parent;

    ExceptionRetryTask(ExceptionCallback parent, CoreLoader loader) {
        this.parent = parent;
        this.loader = loader;
    }

    @Override
    public final void run() {
        loader.start();
    }
}
