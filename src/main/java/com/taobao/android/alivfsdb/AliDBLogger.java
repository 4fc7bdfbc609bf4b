/*
 * Static facade that forwards errors and timing stats to an optional IDBLogger; while logger is
 * null, each call does nothing. The two register methods declare a stat schema under AliVfsDBStat
 * or CipherDBStat, with one measure, SQLCost, and two dimensions, Type and Operation. A flag makes
 * each registration happen only once.
 */
package com.taobao.android.alivfsdb;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Logger Facade
 */
public class AliDBLogger {

    public static IDBLogger logger = null; 
    /**
     * Set only after registerStat has been called on a non-null logger. If a logger is assigned
     * later, the next call still registers.
     */
    public static boolean dbStatRegistered = false;
    public static boolean cipherStatRegistered = false;
    
    public static void logError(String op, AliDBError e, String action) {
        if (logger != null)
        {
            // The numeric error code is sent as a decimal string.
            logger.commitFail("AliVfsDB", op, action, Integer.toString(e.errorCode), e.errorMsg);
        }
    }
    
    /**
     * register alivfsDBStat, if dbstat registered, the process will be skipped
     */
    public static void registerDbStat(){
        if (logger != null && !dbStatRegistered) {
            List<String> measures = new ArrayList<String>();
            measures.add("SQLCost");
            List<String> dimensions = new ArrayList<String>();
            dimensions.add("Type");
            dimensions.add("Operation");
            logger.registerStat("AliVfsDB", "AliVfsDBStat", measures, dimensions);
            dbStatRegistered = true;
        }
    }
    
    /**
     * register cipherDBStat, if dbstat registered, the process will be skipped
     */
    public static void registerCipherStat(){
        if (logger != null && !cipherStatRegistered) {
            List<String> measures = new ArrayList<String>();
            measures.add("SQLCost");
            List<String> dimensions = new ArrayList<String>();
            dimensions.add("Type");
            dimensions.add("Operation");
            logger.registerStat("AliVfsDB", "CipherDBStat", measures, dimensions);
            cipherStatRegistered = true;
        }
    }
    
    public static void logStat(String op, Map measures, Map dimensions) {
        if (logger != null)
        { 
            logger.commitStat("AliVfsDB", op, measures, dimensions);
        }
    }
   
    public static double now() {
        // Epoch milliseconds widened to double.
        return System.currentTimeMillis();
    }
}
