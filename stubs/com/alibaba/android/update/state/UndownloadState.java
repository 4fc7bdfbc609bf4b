/*
 * Stand-in for the update SDK's default not-downloaded state (outside SDK, not available), used
 * when the app gives no replacement: fetches the package over HTTP into the package folder, then
 * tells UpdateService the download is complete.
 */
package com.alibaba.android.update.state;

import android.content.Intent;

import com.alibaba.android.update.UpdateActionType;
import com.alibaba.android.update.UpdateManager;
import com.alibaba.android.update.UpdateService;
import com.alibaba.android.update.UpdateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UndownloadState extends State {

    @Override
    public void a(String url, String urlPatch, boolean usePatch, String description, String version,
            String fileMd5, boolean md5_switch, boolean authority) {
        super.a(url, urlPatch, usePatch, description, version, fileMd5, md5_switch, authority);
        UpdateUtils.d(a.c());
        c.putString("update_preference_apk_md5", fileMd5);
        c.putBoolean("update_preference_apk_md5_is_switch_on", md5_switch);
        c.putBoolean("update_preference_downloading", true).commit();
        if (!UpdateUtils.b(url)) {
            a.a(a.d());
            return;
        }
        File file = new File(UpdateUtils.b(a.c()), UpdateManager.a(url));
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            int total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            long done = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0 && d != null) {
                    d.a((int) (done * 100 / total));
                }
            }
            out.close();
            in.close();
        } catch (Exception e) {
            file.delete();
            a.a(a.d());
            if (d != null) {
                d.a(-1);
            }
            return;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        c.putString("update_preference_downloaded_file_path", file.getAbsolutePath()).commit();
        Intent intent = new Intent(a.c(), UpdateService.class);
        intent.setAction(UpdateActionType.ACTION_DOWNLOAD_COMLETE.toString());
        intent.putExtra("extra_install_file_path", file.getAbsolutePath());
        intent.putExtra("extra_install_file_title", description);
        a.c().startService(intent);
    }

    @Override
    public String toString() {
        return "UnDownloadState";
    }
}
