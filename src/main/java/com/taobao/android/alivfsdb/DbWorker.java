/*
 * Runs one DbTask on one borrowed DBHandler on a background thread, then delivers the outcome on
 * CallbackThreadPool. The IWorkListener hears when the handler is free again. For updates and
 * failures that happens right after the run; for a successful query it happens when the caller
 * closes the result set. Extension tasks get their result converted by DBHandler.processResult,
 * and their errors rewrapped as AliDBExecExtResult so the cast in the extension callback holds.
 * Each outcome is logged before the callback is posted.
 */
package com.taobao.android.alivfsdb;

import com.taobao.android.cipherdb.CipherDBException;

import java.util.HashMap;
import java.util.Map;

public class DbWorker implements Runnable {
    private DbTask task;
    private DBHandler handler;
    private IWorkListener listener;

    /**
     * Notified with the task and the handler once the run no longer needs the handler.
     */
    public interface IWorkListener {
        public void onWork(DbTask dbTask, DBHandler dbHandler);
    }

    public DbWorker(DbTask task, DBHandler handler, IWorkListener listener) {
        this.task = task;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        AliDBExecResult result = null;
        try {
            // validate must come first because it may replace task.sql. A validation error skips
            // execution, so endTime stays unset.
            result = handler.validate(task);
            if (result.error == null) {
                result = handler.executeLogged(task);
                task.endTime = AliDBLogger.getExecTime();
                if (result.error == null) {
                    if (task.isQuery) {
                        // The handler stays busy while the caller reads the result set; closing
                        // the result set triggers onWork.
                        result.resultSet.setCloseListener(new IResultSetCloseListener() {
                            @Override
                            public void onClose() {
                                if (listener != null) {
                                    listener.onWork(task, handler);
                                }
                            }
                        });
                        if (task.hasExt()) {
                            result = handler.processResult(task, result);
                        }
                    }
                }
            }
        } catch (CipherDBException cipherE) {
            result = new AliDBExecResult(new AliDBError(cipherE.hashCode(), cipherE.getMessage()));
        } finally  {
            // An open query result set releases the handler itself when it is closed
            if (result.error != null || !task.isQuery) {
                if (listener != null) {
                    listener.onWork(task, handler);
                }
                if (task.hasExt()) {
                    result = handler.processResult(task, result);
                }
            }

            if (task.hasExt()) {
                if (result.error != null) {
                    result = new AliDBExecExtResult(result.error);
                }
            }

            logResult(task, result);

            final AliDBExecResult r = result;
            // Posting to a separate executor frees this worker thread before the callback runs.
            // The extension callback is used when set; otherwise the plain callback gets the same
            // result.
            CallbackThreadPool.getInstance().getExecutor().execute( new Runnable() {
                @Override
                public void run() {
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                    if (task.hasExt() && task.extCallback != null) {
                        task.extCallback.onExtResult((AliDBExecExtResult) r);
                    } else if (task.callback != null) {
                        task.callback.onResult(r);
                    }
                }
            } );
        }
    }

    /**
     * Failures go to logError under a name chosen by extension and operation. Successes log
     * AliVfsDBStat with SQLCost = endTime - startTime; for example, 5.0 and 12.5 give 7.5. A
     * successful non-transactional task therefore records two stats, this one and the CipherDBStat
     * from executeLogged.
     */
    private void logResult(DbTask dbTask, AliDBExecResult execResult) {
        if (!dbTask.hasExt()) {
            if (execResult.error != null) {
                if (!dbTask.isQuery) {
                    AliDBLogger.logError("SQLUpdate", execResult.error, null);
                } else {
                    AliDBLogger.logError("SQLQuery", execResult.error, null);
                }
            } else {
                double time = dbTask.endTime - dbTask.startTime;
                Map<String, Double> stats = new HashMap<String, Double>();
                stats.put("SQLCost", time);
                Map<String, String> tags = new HashMap<String, String>();
                tags.put("Type", "SQL");
                if (!dbTask.isQuery) {
                    tags.put("Operation", "Update");
                    AliDBLogger.logStat("AliVfsDBStat", tags, stats);
                } else {
                    tags.put("Operation", "Query");
                    AliDBLogger.logStat("AliVfsDBStat", tags, stats);
                }
            }
        } else {
            if (execResult.error != null) {
                if (!dbTask.isQuery) {
                    AliDBLogger.logError("SQLExtUpdate", execResult.error, dbTask.extName);
                } else {
                    AliDBLogger.logError("SQLExtQuery", execResult.error, dbTask.extName);
                }
            } else {
                double time = dbTask.endTime - dbTask.startTime;
                Map<String, Double> stats = new HashMap<String, Double>();
                stats.put("SQLCost", time);
                Map<String, String> tags = new HashMap<String, String>();
                tags.put("Type", dbTask.extName);
                if (!dbTask.isQuery) {
                    tags.put("Operation", "Update");
                    AliDBLogger.logStat("AliVfsDBStat", tags, stats);
                } else {
                    tags.put("Operation", "Query");
                    AliDBLogger.logStat("AliVfsDBStat", tags, stats);
                }
            }
        }
    }
}
