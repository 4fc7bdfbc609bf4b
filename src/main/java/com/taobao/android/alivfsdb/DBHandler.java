/*
 * Wraps one CipherDB connection and runs DbTask work on it. open builds and opens the database,
 * turning failures into AliDBException; the private constructor leaves open as the only way to get
 * a handler. executeLogged picks runTransaction for transactional tasks and dispatch otherwise.
 * dispatch routes to query or update by isQuery, and each converts CipherDB results into
 * AliDBExecResult, with an AliDBError on failure. validate and processResult hand the task's SQL
 * extension steps to DbTask before and after execution.
 */
package com.taobao.android.alivfsdb;

import com.taobao.android.cipherdb.CipherDB;
import com.taobao.android.cipherdb.CipherDBError;
import com.taobao.android.cipherdb.CipherDBException;
import com.taobao.android.cipherdb.CipherDBQueryResult;
import com.taobao.android.cipherdb.CipherDBUpdateResult;
import com.taobao.android.cipherdb.ICipherDBUpgradeCallback;

import java.util.HashMap;
import java.util.Map;

public class DBHandler {
    /**
     * Set by open only after a successful open. It is null only on a handler that was never
     * opened, which runTransaction reports as error -3.
     */
    CipherDB db = null;
    public static interface IDBHandlerUpgradeCallback {

    }

    public static DBHandler open(DBHandler.IDBHandlerUpgradeCallback upgradeCallback, String dbPath, int dbVersion, String password) throws AliDBException {
        DBHandler handler = new DBHandler();
        CipherDB db = null;
        try {
            // A null password selects the two-argument constructor. Constructor errors keep their
            // CipherDB code and message.
            if (password == null) {
                db = new CipherDB(dbPath, dbVersion);
            } else {
                db = new CipherDB(dbPath, dbVersion, password);
            }
        } catch (CipherDBException e) {
            throw new AliDBException(e.getErrorCode(), e.getMessage());
        }
        CipherDBError exception = db.open(131078,
                new ICipherDBUpgradeCallback() {
                });
        // A non-null error with code 0 counts as success. Code -8 gets a clearer message before it
        // is logged under "Init" and rethrown.
        if (exception != null && exception.errorCode != 0) {
            if (-8 == exception.errorCode) {
                exception.errorMsg = "The AliVfsDB new version is lower than the old version";
            }
            AliDBError error = new AliDBError(exception.errorCode, exception.errorMsg);
            AliDBLogger.logError("Init", error, null);
            throw new AliDBException(exception.errorCode, exception.errorMsg);
        }
        handler.db = db;
        return handler;
    }

    private DBHandler() {

    }

    // Closes the underlying database; true when nothing is left open
    public boolean isClosed() {
        return db == null || db.close() == null;
    }

    /**
     * May rewrite dbTask.sql through the extension processor, so it must run before executeLogged;
     * a null error means the task is ready.
     */
    public AliDBExecResult validate(DbTask dbTask) {
        AliDBError error = dbTask.prepareExt();
        return new AliDBExecResult(error);
    }

    //similar as executeLogged but without logging
    public AliDBExecResult dispatch(DbTask dbTask) {
        //检查任务类型
        return dbTask.isQuery ? query(dbTask) : update(dbTask);
    }

    public AliDBExecResult executeLogged(DbTask dbTask) {
        AliDBLogger.registerCipherStat();
        // Timing and stats cover successful runs only; failed results are returned without logging
        // here.
        double startTime = AliDBLogger.getExecTime();
        AliDBExecResult execResult;
        if(dbTask.transactional){
            execResult = runTransaction( dbTask );
        }else{
            execResult = dispatch(dbTask);
        }

        if ( execResult.error == null ) {
            double endTime = AliDBLogger.getExecTime();
            double time = endTime - startTime;

            Map<String, Double> stats = new HashMap<>();
            stats.put( "SQLCost", time );

            Map<String, String> tags = new HashMap<>();
            if (!dbTask.hasExt()) {
                tags.put( "Type", "SQL" );
            } else {
                tags.put( "Type", dbTask.extName );
            }
            if ( !dbTask.isQuery ) {
                tags.put( "Operation", "Update" );
            } else {
                tags.put( "Operation", "Query" );
            }

            // Transactional runs are timed but never reported as CipherDBStat.
            if(!dbTask.transactional){
                AliDBLogger.logStat( "CipherDBStat", tags, stats );
            }

        }
        return execResult;
    }

    public AliDBExecResult runTransaction(DbTask dbTask) {
        AliDBExecResult execResult;
        if (db == null) {
            execResult = new AliDBExecResult(new AliDBError(-3, "Handle is NULL"));
            return execResult;
        }
        try {
            db.beginTransaction();
        } catch (CipherDBException e) {
            execResult = new AliDBExecResult(new AliDBError(e.getErrorCode(), e.getMessage()));
            return execResult;
        }
        // The transaction is marked successful only when shouldCommit returns true.
        // endTransaction always follows a successful begin.
        try {
            // An exception from shouldCommit still ends the transaction and then propagates to the
            // caller. A false return ends it without marking success, yet the method still returns
            // a result with no error.
            boolean setSuccess = dbTask.transaction.shouldCommit( dbTask.targetDb );
            if ( setSuccess )
            {
                db.setTransactionSuccessful();
            }
        } finally {
            db.endTransaction();
        }
        execResult = new AliDBExecResult(null);

        return execResult;
    }

    public AliDBExecResult processResult(DbTask dbTask,
                                         AliDBExecResult execResult) {
        return dbTask.processResult(execResult);
    }

    private AliDBExecResult query(DbTask dbTask) {
        AliDBExecResult execResult;
        CipherDBQueryResult ret = null;
        // Tasks without args go through query, and tasks with args go through executeQuery with
        // bound values. A null result maps to -1, and an error object with code 0 is treated as
        // success.
        if (dbTask.args == null) {
            ret = db.query(dbTask.sql);
        } else {
            ret = db.executeQuery(dbTask.sql, dbTask.args);
        }
        if (ret == null ) {
            execResult = new AliDBExecResult(new AliDBError(-1, "General error"));
        } else {
            if (ret.error != null && ret.error.errorCode != 0) {
                execResult = new AliDBExecResult(new AliDBError(ret.error.errorCode, ret.error.errorMsg));
            } else {
                execResult = new AliDBExecResult(null, new AliResultSet(ret.resultSet));
            }
        }
        return execResult;
    }

    /**
     * Same result mapping as query, but a successful update carries no result set.
     */
    private AliDBExecResult update(DbTask dbTask) {
        AliDBExecResult execResult;
        CipherDBUpdateResult ret = null;
        if (dbTask.args == null) {
            ret = db.update(dbTask.sql);
        } else {
            ret = db.executeUpdate(dbTask.sql, dbTask.args);
        }
        if (ret == null) {
            execResult = new AliDBExecResult(new AliDBError(-1, "General error"));
        } else {
            if (ret.error != null && ret.error.errorCode != 0) {
                execResult = new AliDBExecResult(new AliDBError(ret.error.errorCode, ret.error.errorMsg));
            } else {
                execResult = new AliDBExecResult(null);
            }
        }
        return execResult;
    }

}
