/*
 * Schedules DbTasks onto a pool of DBHandler connections. submit either fails a task at once, runs
 * it directly when it is issued from inside DBHandler.execTransaction, or appends it to a FIFO
 * pending queue. dispatch then pairs queued tasks with idle handlers and runs each pair as a
 * DbWorker on ThreadPoolManager's executor, and onWorkDone gives the handler back and dispatches
 * again. submit, dispatch and onWorkDone all synchronize on this controller, which guards
 * runningTasks and the handler queue.
 */
package com.taobao.android.alivfsdb;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class ConcurrenceController implements DbWorker.IWorkListener {

    private LinkedBlockingQueue<DbTask> pendingTasks;
    private LinkedList<DbTask> runningTasks;
    /**
     * Holds the DBConnectionPool passed to the constructor. It is cast back to DBConnectionPool
     * for the handler count, primaryHandler and execute.
     */
    private Queue<DBHandler> handlers;

    public ConcurrenceController(Queue<DBHandler> handlerPool) {
        pendingTasks = new LinkedBlockingQueue<>();
        this.handlers = handlerPool;
        runningTasks = new LinkedList<>();
    }

    public void submit(final DbTask task) {
        boolean nested = false;
        synchronized (this) {
            if(task != null) {
                // A pool with no handlers counts as closed. The task's ext callback, or otherwise
                // its plain callback, gets error -9 on a new thread, and the task is not queued.
                if(handlers != null && ((DBConnectionPool) handlers).getHandlerCount() == 0){
                    new Thread("callback thread") {
                        @Override
                        public void run() {
                            if(task.hasExt() && task.extCallback != null) {
                                task.extCallback.onResult(new AliDBExecExtResult(new AliDBError(-9,"The db is closed, please open first")));
                            }else if(task.callback != null){
                                task.callback.onResult(new AliDBExecResult(new AliDBError(-9,"The db is closed, please open first")));
                            }
                        };
                    }.start();;
                    return;

                }else{
                    if(task.sql != null) {
                        // Leading spaces and case are ignored, so "  attach database ..." is
                        // flagged.
                        String sql = task.sql.trim().toUpperCase();
                        if (sql.startsWith("ATTACH")||sql.startsWith("DETACH")) {
                            task.isAttachOrDetach = true;
                        }
                    }

                    // Scans the current thread's stack. A DBHandler.execTransaction frame means
                    // the caller is inside a running transaction; such tasks skip the queue and
                    // are handled in the branches below.
                    for(StackTraceElement eachStack : Thread.currentThread().getStackTrace()) {
                        if(eachStack.getMethodName().equals("execTransaction") && eachStack.getClassName().equals("com.taobao.android.alivfsdb.DBHandler")) {
                            nested = true;
                            break;
                        }
                    }

                    if (!nested) {
                        pendingTasks.offer(task);
                    }else if (task.transactional) {
                        new Thread("callback thread") {
                            @Override
                            public void run() {
                                if (task.callback != null) {
                                    task.callback.onResult(new AliDBExecResult(new AliDBError(-11, "The nested transaction is not supported")));
                                }
                            }
                        }.start();
                    }else if(task.hasExt()){
                        new Thread("callback thread") {
                            @Override
                            public void run() {
                                if (task.extCallback != null) {
                                    task.extCallback.onResult(new AliDBExecExtResult(new AliDBError(-11, "The nested transaction is not supported")));
                                }else if (task.callback != null) {
                                    task.callback.onResult(new AliDBExecResult(new AliDBError(-11, "The nested transaction is not supported")));
                                }
                            }
                        }.start();
                    }else{
                        // Any other nested task runs synchronously on the handler recorded as
                        // primaryHandler when the transaction was dispatched. Only its callback is
                        // posted to the single callback thread.
                        DBHandler dbHandler = ((DBConnectionPool)handlers).primaryHandler;
                        if(dbHandler != null) {
                            final AliDBExecResult aliDBExecResult = dbHandler.dispatch(task);
                            CallbackThreadPool.getInstance().getExecutor().execute(new Runnable() {
                                @Override
                                public void run() {
                                    if(task.callback != null) {
                                        task.callback.onResult(aliDBExecResult);
                                    }
                                }
                            });

                        }
                    }
                }

            }
            // Nested tasks never reach the queue, so there is nothing new to dispatch for them.
            if(!nested) {
                dispatch();
            }
        }
    }

    private void dispatch() {
        synchronized (this) {
            while (pendingTasks.peek() != null) {
                // FIFO
                DbTask currentTask = pendingTasks.peek();
                DBHandler idleHandler = handlers.peek();

                if (idleHandler == null) {
                    return;
                }

                // A task starts when nothing is running, or when it and the oldest running task
                // are both queries. For example, with query A running, query B at the head starts
                // on a second handler. A non-query C at the head then waits until runningTasks is
                // empty, and everything behind C waits too, which keeps FIFO order.
                if (runningTasks.isEmpty() || (runningTasks.getFirst().isQuery && currentTask.isQuery)) {
                    currentTask = pendingTasks.poll();
                    idleHandler = handlers.poll();

                    // remember the handler running the transaction
                    if (currentTask.transactional) {
                        ((DBConnectionPool)handlers).primaryHandler = idleHandler;
                    }

                    DbWorker worker = new DbWorker(currentTask, idleHandler, this);

                    if (currentTask.isAttachOrDetach) {
                        ((DBConnectionPool)handlers).execute(currentTask);
                    }
                    runningTasks.add(currentTask);
                    ThreadPoolManager.getInstance().getExecutor().execute(worker);
                    
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public synchronized void onWorkDone(DbTask t, DBHandler handler) {
        runningTasks.remove(t);
        handlers.offer(handler);
        dispatch();
    }
}
