/*
 * Asynchronous front end for a pooled SQL database. open builds a DBConnectionPool and then a
 * ConcurrenceController over it, so the pool must exist before the controller. Each execute or
 * update call wraps the SQL in a DbTask, stamps its start time and submits it; the result arrives
 * later through the IExecCallback. The Sync variants make the same submission and block on a
 * CountDownLatch until that callback fires.
 */
package com.taobao.android.alivfsdb;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

public class AliDB {

    private ConcurrenceController controller;
    private DBConnectionPool connectionPool;
    private ConcurrentHashMap<String, ISQLExtProcessor> extProcessors = new ConcurrentHashMap<String, ISQLExtProcessor>(1);

    private AliDB() {}

    public static AliDB open(String path, int flags, String key, IUpgradeCallback upgradeCallback) throws AliDBException {
        AliDB db = new AliDB();
        db.initPool(upgradeCallback, path, flags, key);
        db.initController();

        return db;
    }

    private void initPool(IUpgradeCallback upgradeCallback, String path, int flags, String key) throws AliDBException {

        connectionPool = DBConnectionPool.create(new DBHandler.IDBHandlerUpgradeCallback() {
        }, path, flags, key);
    }

    private void initController() {
        controller = new ConcurrenceController(connectionPool);
    }

    /**
     * close only checks the pool. It returns 0 when there is no pool or getCurrentCount() is 0,
     * and otherwise throws AliDBException with code -12; it releases nothing itself.
     */
    public int close() throws AliDBException {
        if (connectionPool == null || connectionPool.getCurrentCount() == 0) {
            return 0;
        } else {
            throw new AliDBException(-12, "unable to close due to unfinalized statements or unfinished backups");
        }
    }

    /**
     * 异步执行SQL语句， 语句的结果通过回调拿到
     * @param sql
     * @param callback
     */
    public void execute(String sql, IExecCallback callback) {
        // Registers the stat schema with the logger on the first call only; later calls return at
        // once.
        AliDBLogger.registerDbStat();
        // execute and executeWithArgs pass true as the second DbTask argument, while update and
        // updateWithArgs pass false. Bind arguments go to the three-argument constructor.
        DbTask task = new DbTask(sql, true);
        task.setCallback(callback);
        task.startTime = AliDBLogger.now();
        controller.submit(task);
    }

    /**
     * 异步执行SQL语句， 语句的结果通过回调拿到，SQL语句中可以添加参数
     * @param sql
     * @param callback
     */
    public void executeWithArgs(String sql, Object[] bindArgs, IExecCallback callback) {
        AliDBLogger.registerDbStat();
        DbTask task = new DbTask(sql, true, bindArgs);
        task.setCallback(callback);
        task.startTime = AliDBLogger.now();
        controller.submit(task);
    }

    /**
     * 异步更新数据库，语句的结果通过回调拿到
     * @param sql
     * @param callback
     */
    public void update(String sql, IExecCallback callback) {
        AliDBLogger.registerDbStat();
        DbTask task = new DbTask(sql, false);
        task.setCallback(callback);
        task.startTime = AliDBLogger.now();
        controller.submit(task);
    }

    /**
     * 异步更新数据库，语句的结果通过回调拿到
     * @param sql
     * @param callback
     */
    public void updateWithArgs(String sql, Object[] bindArgs, IExecCallback callback) {
        AliDBLogger.registerDbStat();
        DbTask task = new DbTask(sql, false, bindArgs);
        task.setCallback(callback);
        task.startTime = AliDBLogger.now();
        controller.submit(task);
    }

    /**
     * 同步执行SQL语句，阻塞当前线程直到语句结果返回
     * @param sql
     * @return 直接返回回调的result
     */
    public AliDBExecResult executeSync(String sql) {
        // The latch starts at 1 and the callback counts it down, so await returns only after
        // onResult has stored its result. The result goes into a one-element array because the
        // anonymous callback can write into the array even though the reference is final.
        final CountDownLatch latch = new CountDownLatch(1);
        final AliDBExecResult[] results = {null};
        execute(sql, new IExecCallback() {
            @Override
            public void onResult(AliDBExecResult result) {
                results[0] = result;
                latch.countDown();
            }
        });
        try {
            // If the thread is interrupted, the wait ends early and null can be returned. Catching
            // the exception clears the interrupt flag, so it is set again.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }

        // Null when the wait was interrupted before the callback ran, or when the callback itself
        // delivered null.
        return results[0];
    }

    /**
     * 同步执行SQL语句，阻塞当前线程直到语句结果返回
     * @param sql
     * @return 直接返回回调的result
     */
    public AliDBExecResult executeSyncWithArgs(String sql, Object[] bindArgs) {
        // Same latch pattern as executeSync, with bind arguments. An interrupted wait returns null
        // and sets the interrupt flag again.
        final CountDownLatch latch = new CountDownLatch(1);
        final AliDBExecResult[] results = {null};
        executeWithArgs(sql, bindArgs, new IExecCallback() {
            @Override
            public void onResult(AliDBExecResult result) {
                results[0] = result;
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }

        return results[0];
    }

    /**
     * 同步更新数据库，阻塞当前线程直到语句结果返回
     * @param sql
     * @return 直接返回回调的result
     */
    public AliDBExecResult updateSync(String sql) {
        // Same latch pattern as executeSync, but submits a task built with false.
        final CountDownLatch latch = new CountDownLatch(1);
        final AliDBExecResult[] results = {null};
        update(sql, new IExecCallback() {
            @Override
            public void onResult(AliDBExecResult result) {
                results[0] = result;
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }

        return results[0];
    }

    /**
     * 同步更新数据库，阻塞当前线程直到语句结果返回
     * @param sql
     * @return 直接返回回调的result
     */
    public AliDBExecResult updateSyncWithArgs(String sql, Object[] bindArgs) {
        // Same latch pattern with bind arguments, sent through updateWithArgs.
        final CountDownLatch latch = new CountDownLatch(1);
        final AliDBExecResult[] results = {null};
        updateWithArgs(sql, bindArgs, new IExecCallback() {
            @Override
            public void onResult(AliDBExecResult result) {
                results[0] = result;
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }

        return results[0];
    }

    /**
     * 对象被回收时尝试关闭数据库
     * @throws Throwable
     */
    @Override
    protected void finalize() throws Throwable {
        // The finally makes super.finalize run even when close throws the -12 exception.
        try {
            close();
        } finally {
            super.finalize();
        }
    }

}
