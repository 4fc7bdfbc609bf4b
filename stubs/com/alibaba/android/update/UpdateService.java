/*
 * Stand-in for the update SDK's UpdateService (outside SDK, not available): the service that
 * downloads and installs a new package. ACTION_DOWNLOAD_INSTALL hands the package's url to the
 * current download state on a worker thread (the states come from the app's "*_state_service"
 * proxy given to Update4MTL, else the SDK's own); ACTION_DOWNLOAD_COMLETE checks the file's MD5
 * when asked and opens it with the system's package installer (the device's part).
 */
package com.alibaba.android.update;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import com.alibaba.android.common.ServiceProxyBase;
import com.alibaba.android.common.ServiceProxyFactory;
import com.alibaba.android.update.state.DownloadedState;
import com.alibaba.android.update.state.DownloadingState;
import com.alibaba.android.update.state.State;
import com.alibaba.android.update.state.UndownloadState;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class UpdateService extends Service {

    /** The app's replacement states, set by Update4MTL; null means the SDK's own. */
    private static volatile ServiceProxyBase stateProxy;

    public static void setStateProxy(ServiceProxyBase proxy) {
        stateProxy = proxy;
    }

    public class LocalBinder extends Binder {
        public UpdateService a() {
            return UpdateService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private volatile OnProgressListener progressListener;
    private final OnProgressListener forward = new OnProgressListener() {
        @Override
        public void a(int progress) {
            OnProgressListener l = progressListener;
            if (l != null) {
                l.a(progress);
            }
        }
    };
    private State undownloaded;
    private State downloading;
    private State downloaded;
    private volatile State current;

    @Override
    public void onCreate() {
        super.onCreate();
        undownloaded = makeState("undownload_state_service", new UndownloadState());
        downloading = makeState("downloading_state_service", new DownloadingState());
        downloaded = makeState("downloaded_state_service", new DownloadedState());
        current = undownloaded;
    }

    private State makeState(String key, State fallback) {
        Object s = stateProxy == null ? null : stateProxy.a(key);
        State state = s instanceof State ? (State) s : fallback;
        state.a(this, forward);
        return state;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if (UpdateActionType.ACTION_DOWNLOAD_INSTALL.toString().equals(action)) {
            final State state = current;
            if (state == undownloaded) {
                a(downloading);
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    state.a(intent.getStringExtra("extra_update_download_url"), null, false,
                            intent.getStringExtra("extra_update_download_title_name"),
                            versionOf(intent.getStringExtra("extra_update_download_file_name")),
                            intent.getStringExtra("extra_update_apk_md5"),
                            intent.getBooleanExtra("extra_md5_is_switch_on", false), false);
                }
            }, "update-download").start();
        } else if (UpdateActionType.ACTION_DOWNLOAD_COMLETE.toString().equals(action)) {
            complete(intent.getStringExtra("extra_install_file_path"));
        }
        return START_NOT_STICKY;
    }

    /** The package's file name without its extension. */
    private static String versionOf(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    private void complete(String path) {
        ServiceProxyFactory.log("UpdateService", "download complete: " + path);
        SharedPreferences sp = UpdatePreference.a(this).a();
        String md5 = sp.getString("update_preference_apk_md5", null);
        boolean check = sp.getBoolean("update_preference_apk_md5_is_switch_on", false);
        if (path == null || !new File(path).exists()
                || (check && md5 != null && !md5.isEmpty() && !md5.equalsIgnoreCase(md5Of(new File(path))))) {
            if (path != null) {
                new File(path).delete();
            }
            sp.edit().putBoolean("update_preference_downloading", false).commit();
            a(undownloaded);
            return;
        }
        sp.edit().putBoolean("update_preference_downloading", false)
                .putBoolean("update_preference_complete", true)
                .putString("update_preference_downloaded_file_path", path).commit();
        a(downloaded);
        install(path);
    }

    /** Opens the package with the system's installer. */
    public void install(String path) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(install);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String md5Of(File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(file);
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            in.close();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** The service's context. */
    public Context c() {
        return this;
    }

    /** The not-downloaded state, to go back to. */
    public State d() {
        return undownloaded;
    }

    /** Moves to state. */
    public void a(State state) {
        current = state;
    }
}
