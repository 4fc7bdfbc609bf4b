/*
 * Adds start and stop calls to the DownloadResultListener contract.
 */
package unnamed;

import com.taobao.updatecenter.hotpatch.DownloadResultListener;

public interface Lifecycle2 extends DownloadResultListener {
    public void start();
    public void stop();
}
