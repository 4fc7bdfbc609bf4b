/*
 * Stand-in for the update SDK's DownloadingState (outside SDK, not available): a download is
 * running, so a further request is ignored.
 */
package com.alibaba.android.update.state;

public class DownloadingState extends State {

    @Override
    public String toString() {
        return "DownloadingState";
    }
}
