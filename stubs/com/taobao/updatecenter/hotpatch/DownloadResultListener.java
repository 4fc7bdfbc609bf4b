/*
 * Stand-in for the maker's hot-patch SDK (an engine that loads code patches; not available, not
 * rebuilt): the listener told when a patch download ends. The app's listeners override no callback
 * through this type.
 */
package com.taobao.updatecenter.hotpatch;

public interface DownloadResultListener {
}
