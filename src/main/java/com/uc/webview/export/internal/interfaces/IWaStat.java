/*
 * Static facade over the WaStatImp singleton. Each method fetches getInstance and forwards the
 * call when it is non-null; otherwise it logs a not-inited message or does nothing. stat,
 * statKeyValue and statPair swallow any Throwable from the implementation, so callers such as the
 * CD init task never see an exception from recording a stat. statPV, disable, setEnabled and flush
 * have no try block, so exceptions from the implementation reach their callers.
 */
package com.uc.webview.export.internal.interfaces;

import android.util.Pair;

import com.uc.webview.export.internal.uc.wa.WaStatImp;
import com.uc.webview.export.internal.utility.Log;

import java.util.HashMap;

public interface IWaStat {

    public static class WaStat {

        /**
         * Unlike stat, there is no try block here, so an exception from the implementation
         * propagates.
         */
        public static void statPV(String keyUV) {
            if(WaStatImp.getInstance() != null)
            {
                WaStatImp.getInstance().statPV(keyUV);
            }
            else
            {
                Log.d("SDKWaStat", "statPV>>WaStatImp not inited");
            }
        }

        /**
         * A null key matches neither instanceof check, so nothing is recorded and nothing is
         * logged.
         */
        public static void stat(String keyCtPair) {
            if (keyCtPair instanceof String) {
                statInternal(keyCtPair);
            }
            else if((Object)keyCtPair instanceof Pair){
                statPair((Pair<String, HashMap<String,String>>)(Object)keyCtPair);
            }
        }

        /**
         * Looks up the instance twice, once for the null check and once for the call, inside a
         * catch-all.
         */
        private static void statInternal(String keyCtPair) {
            try
            {
                if(WaStatImp.getInstance() != null)
                {
                    WaStatImp.getInstance().stat(keyCtPair);
                }
                else
                {
                    Log.d("SDKWaStat", "stat>>WaStatImp not inited");
                }
            }
            catch (Throwable unused) {
            }
        }

        public static void statKeyValue(String key, String value) {
            try
            {
                if(WaStatImp.getInstance() != null)
                {
                    WaStatImp.getInstance().statKeyValue(key, value);
                }
                else
                {
                    Log.d("SDKWaStat", "stat>>WaStatImp not inited");
                }
            }
            catch (Throwable unused) {
            }
        }

        public static void statPair(Pair<String, HashMap<String,String>> pairs) {
            try
            {
                if(WaStatImp.getInstance() != null)
                {
                    WaStatImp.getInstance().statPair(pairs);
                }
                else
                {
                    Log.d("SDKWaStat", "stat>>WaStatImp not inited");
                }
            }
            catch (Throwable unused) {
            }
        }
        
        /**
         * Same effect as setEnabled(false); when the implementation is not initialized nothing
         * happens and nothing is logged.
         */
        public static void disable(){
            if(WaStatImp.getInstance() != null)
            {
                WaStatImp.getInstance().setEnabled(false);
            }
        }
        
        public static void setEnabled(boolean enabled){
            if(WaStatImp.getInstance() != null)
            {
                WaStatImp.getInstance().setEnabled(enabled);
            }
        }
        
        /**
         * Does nothing when the implementation is not initialized.
         */
        public static void flush(){
            if(WaStatImp.getInstance() != null)
            {
                WaStatImp.getInstance().flush();
            }
        }
    }
}
