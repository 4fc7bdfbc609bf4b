/*
 * Reports the version found by an update check and whether an update was detected.
 */
package com.taobao.cun.bundle.publics.update;

public interface UpdateCallback {

    void onVersionReceived(String version);
    void onUpdateChecked(boolean updated);
}
