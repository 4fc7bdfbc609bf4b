/*
 * Abstracts where callers obtain the ExecutorService that runs their tasks.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public interface ExecutorProvider {
    ExecutorService getExecutor();
}
