/*
 * Declares three ways to run a Runnable; only runHttp returns a TaskRunner.
 */
package unnamed;

public interface TaskRunner extends TaskRunnerBase {
    TaskRunner runHttp(Runnable runnable);

    void runLocal(Runnable runnable);

    void runPooled(Runnable runnable);
}
