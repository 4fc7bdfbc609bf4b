/*
 * Runnable that QueryDetailCallback queues after a successful load. It opens its URL through
 * TrackUtils2.openUri, but only when both controller objects it reads and detailInfo are non-null.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class DetailRedirectRunnable implements Runnable {
  final QueryDetailCallback callback;
  
  final String url;
  
  DetailRedirectRunnable(QueryDetailCallback callback, String url) {
    this.callback = callback;
    this.url = url;
  }
  
  @Override
  public void run() {
    Exist.b(Exist.a() ? 1 : 0);
    // The fourth argument is true only when getItemType() returns 2. detailInfo is read when this
    // runs, not when it was queued.
    if (DetailController.access$5700(this.callback.controller) != null && DetailController.access$6000(this.callback.controller) != null && this.callback.controller.detailInfo != null)
      TrackUtils2.openUri(DetailController.access$5700(this.callback.controller).getTrackParams(), this.callback.controller.detailInfo.getTrackInfo(), this.url, (2 == this.callback.controller.detailInfo.getItemType()), DetailController.access$6000(this.callback.controller)); 
  }
}
