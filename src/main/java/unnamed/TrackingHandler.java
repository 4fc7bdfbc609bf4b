/*
 * On an OpenCartAction delivered on the main thread, asks the BundleRequester service, when one is
 * registered, to launch with "spm=" plus the activity's spmCode, and reports success in both
 * cases.
 */
package unnamed;

import android.app.Activity;

import com.taobao.android.trade.event.ThreadMode;
import com.taobao.cun.bundle.detail.activity.CTDetailActivity;

public class TrackingHandler implements EventSubscriber {

  private CTDetailActivity activity;

  /**
   * The cast throws unless a CTDetailActivity is passed.
   */
  public TrackingHandler(Activity detailActivity) {
    activity = (CTDetailActivity) detailActivity;
  }

  @Override
  public ThreadMode getThreadMode() {
    return ThreadMode.MainThread;
  }

  @Override
  public EventResult handleEvent(EventSource eventsource) {
    return trackSpm((OpenCartAction) eventsource);
  }

  public EventResult trackSpm(OpenCartAction action) {

    BundleRequester requester = BundleHub.get().getService(
        BundleRequester.class);
    if (requester != null)
      requester.launch(activity, "spm=" + activity.spmCode);
    return ResultType.SUCCESS;

  }

}
