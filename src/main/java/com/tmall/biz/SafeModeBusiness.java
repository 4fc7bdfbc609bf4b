/*
 * Fetches the safe mode config from a URL on a one-thread executor and, when asked to, waits for
 * it with a bounded timeout. fetchConfig submits a FetchCallable. The callable downloads the body
 * over HTTP GET and reads it with or without signature checking, depending on options.isRelease.
 * It then parses the body through SafeModeStreamProcess, records in shared preferences whether
 * patches are present, and writes the raw bytes to a file on a separate thread. Both the callable
 * and the synchronous wait store the parsed result in the static fetchedConfig, while
 * initialConfig, if set beforehand, supplies the synchronous wait time.
 */
package com.tmall.biz;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.tmall.SafeWatcher;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SafeModeBusiness {
    //同步拉取时，从中取等待超时时间的安全模式config
    public static SafeModeConfig initialConfig = null;
    //拉取回来的安全模式config
    public static SafeModeConfig fetchedConfig = null;

    /**
     * Returns the single shared instance; the holder class is initialized only on first access,
     * and JVM class initialization creates the instance once.
     */
    public static final SafeModeBusiness getInstance() {
        return SingleInstanceHolder.instance;
    }

    static final class SingleInstanceHolder {
        public static final SafeModeBusiness instance = new SafeModeBusiness();
    }


    /*
    * 拉取安全模式config，如果同步的话，等待超时时间根据initialConfig中的FetchWaitingTime为准
    * @param url 配置地址
    * @param sync 同步异步，async不等待超时时间
    * @return 0:正常，2：超时返回null，3：exception返回null，4：没有使用同步的方式，没有结果；5： 同步返回null
    *
    * */
    public int fetchConfig(String url, boolean sync) {
        // Starts at 4, which is what an asynchronous call returns, since it does not wait for the
        // result.
        int result = 4;
        ExecutorService fixedThreadPool = Executors.newFixedThreadPool(1);
        long curTime = System.currentTimeMillis();
        Log.i(SafeModeBusiness.class.getSimpleName(), "Ready to request CONFIG. " + ( sync?"Sync":"Async") + ".");
        // Signature checking of the downloaded body is turned on only when the options mark a
        // release build.
        Future<SafeModeConfig> submit = fixedThreadPool.submit(new FetchCallable(url, SafeWatcher.getInstance().options.isRelease));
        // shutdown lets the already submitted task run to the end and then lets the pool's thread
        // finish; it does not block here.
        fixedThreadPool.shutdown();
        if (sync) {
            try {
                //超时时间取initialConfig中的超时时间或者6秒
                SafeModeConfig safeModeConfig = null;
                // With no initialConfig the wait is 6000 ms; otherwise it is the waiting time of
                // whichever group initialConfig picks, for example 5000 ms when the JSON section
                // had no fetchWaitingTime.
                if (initialConfig == null) {
                    safeModeConfig = submit.get(6000l, TimeUnit.MILLISECONDS);
                } else {
                    safeModeConfig = submit.get(initialConfig.getFetchWaitingTime(), TimeUnit.MILLISECONDS);
                }
                Log.i(SafeModeBusiness.class.getSimpleName(), "CONFIG contains got. Sync. cost " + (System.currentTimeMillis() - curTime));
                // Overwrites whatever the callable stored; a null result (404, failed read or
                // failed parse) gives 5 instead of 0.
                fetchedConfig = safeModeConfig;
                if (fetchedConfig == null) {
                    result = 5;
                }else {
                    result = 0;
                }
            } catch (InterruptedException e) {
                Log.e(SafeModeBusiness.class.getSimpleName(),"fetchRemoteConfig InterruptedException");
                result = 3;
            } catch (ExecutionException e) {
                // An exception thrown inside the callable, such as a connection or I/O error,
                // arrives wrapped in ExecutionException and, like interruption, gives 3.
                Log.e(SafeModeBusiness.class.getSimpleName(),"fetchRemoteConfig ExecutionException");
                result = 3;
            } catch (TimeoutException e) {
                // The task is not cancelled on timeout, so it can still finish later and set
                // fetchedConfig on its own.
                Log.e(SafeModeBusiness.class.getSimpleName(), "CDN timeout. cost " + (System.currentTimeMillis() - curTime));
                result = 2;
            }
        }
        return result;
    }

    /**
     * Work run on the pool thread; verifySignature chooses readVerified over readPlain.
     */
    final static class FetchCallable implements Callable<SafeModeConfig> {

        private String url;
        private boolean verifySignature;

        @Override
        public SafeModeConfig call() throws Exception {
            return fetch();
        }

        public FetchCallable(String url, boolean verifySignature) {
            this.url = url;
            this.verifySignature = verifySignature;
        }

        public SafeModeConfig fetch() throws Exception {
            SafeModeConfig safeModeConfig = null;
            long current = System.currentTimeMillis();
            Log.i(SafeModeBusiness.class.getSimpleName(), "curThread is " + Thread.currentThread());
            URL fourminero = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) fourminero.openConnection();
            //超时时间给10秒，同步调用时由fetchConfig的等待时间限制。
            conn.setReadTimeout(10 * 1000 /* milliseconds */);
            conn.setConnectTimeout(10 * 1000 /* milliseconds */);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.connect();
            InputStream is = null;
            try {
                // A 404 leaves the result null and skips both the shared-preference update and the
                // file write.
                if (conn.getResponseCode() == 404) {
                    Log.i(SafeModeBusiness.class.getSimpleName(), "CONFIG 404. url = " + url);
                } else {
                    is = conn.getInputStream();
                    byte[] contains = null;
                    if (verifySignature) {
                        // Expects a 256-byte signature ahead of the JSON body and gives null when
                        // it does not verify.
                        contains = SafeModeStreamProcess.getInstance().readVerified(is);
                    } else {
                        contains = SafeModeStreamProcess.getInstance().readPlain(is);
                    }
                    if (contains == null) {
                        Log.e(SafeModeBusiness.class.getSimpleName(), "readAndVerify failed!");
                    } else {
                        safeModeConfig = SafeModeStreamProcess.getInstance().parseConfig(contains);

                        Log.i("SAFEMODE", "FetchCallable parse return null. contains = " + contains);

                        //存入sp
                        HashMap<String, String> patches = safeModeConfig.getPatches();
                        // needUpdate is false only when both the atlas and andfix entries of the
                        // chosen group's patches are empty or absent; a failure to reach the
                        // preferences is logged and does not stop the fetch.
                        try {
                            SharedPreferences sa = SafeWatcher.getInstance().options.context.getSharedPreferences("tm_safe_watcher", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sa.edit();
                            if (TextUtils.isEmpty(patches.get("atlas")) && TextUtils.isEmpty(patches.get("andfix"))) {
                                editor.putBoolean("needUpdate", false);
                            } else {
                                editor.putBoolean("needUpdate", true);
                            }
                            // apply writes asynchronously, so the flag may reach disk after this
                            // method returns.
                            editor.apply();
                        } catch (Exception e) {
                            Log.e("SAFEMODE", "get sp failed!");
                        }
                        // The raw body bytes are saved rather than the parsed object;
                        // SafeModeConfig.loadFromFile later reads this same file with readPlain
                        // and parses it again. The write runs on its own thread so the fetch does
                        // not wait on disk.
                        final byte[] data = contains;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                SafeModeStreamProcess.getInstance().saveToFile(data);
                            }
                        }).start();

                    }
                    long end = System.currentTimeMillis();
                    Log.i(SafeModeBusiness.class.getSimpleName(), "fetch thread will exit. cost " + (end - current) + " ms");
                    // Set here as well as in fetchConfig, so an asynchronous or timed-out fetch
                    // still publishes its result.
                    fetchedConfig = safeModeConfig;
                }
            } finally {
                // Runs on every path, including the 404 branch and exceptions while reading.
                if (is != null) {
                    is.close();
                }
                conn.disconnect();
            }
            return safeModeConfig;
        }

    }
}
