package android.taobao.apirequest;

/**
 * The server's answer to a request that it finishes later (result code -8): the task to ask for,
 * the async flag to send back, and how many milliseconds to wait before asking.
 */
public class AsyncMtopResult {
    private final String taskId;
    private final int async;
    private final long timeout;

    public AsyncMtopResult(String taskId, int async, long timeout) {
        this.taskId = taskId;
        this.async = async;
        this.timeout = timeout;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getAsync() {
        return async;
    }

    public long getTimeout() {
        return timeout;
    }
}
