package android.taobao.apirequest;

import java.util.concurrent.Future;

/**
 * The handle of one call: cancels it, and keeps what a retry needs (the connector and the
 * property it was sent with).
 */
public class ApiID {
    public MTOPConnectorHelper m_mtopConnectorHelper;
    public ApiProperty m_apiProperty;

    volatile boolean canceled;
    volatile Future<?> future;
    private volatile String taskId;

    public ApiID() {
    }

    /** The server's task id while the call waits for a later answer, else null. */
    public String getTaskId() {
        return taskId;
    }

    void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /** Gives the call's connector a new session id, for a retry after signing in again. */
    public void updateSid(String sid) {
        if (m_mtopConnectorHelper != null) {
            m_mtopConnectorHelper.updateSid(sid);
        }
    }

    public boolean isCanceled() {
        return canceled;
    }
}
