/*
 * Stand-in for the update SDK's DownloadedState (outside SDK, not available): the package is
 * on disk; a further request installs it again.
 */
package com.alibaba.android.update.state;

import java.io.File;

public class DownloadedState extends State {

    @Override
    public void a(String url, String urlPatch, boolean usePatch, String description, String version,
            String fileMd5, boolean md5_switch, boolean authority) {
        String path = b.getString("update_preference_downloaded_file_path", null);
        if (path != null && new File(path).exists()) {
            a.install(path);
        } else {
            a.a(a.d());
            a.d().a(url, urlPatch, usePatch, description, version, fileMd5, md5_switch, authority);
        }
    }

    @Override
    public String toString() {
        return "DownloadedState";
    }
}
