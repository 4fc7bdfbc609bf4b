/*
 * Receives a result callback and, on success only, runs a new QrCodeTask inner object of the
 * activity with the result string as its single argument.
 */
package unnamed;

import com.taobao.cun.bundle.personalcenter.activity.AboutActivity;

public class AboutTaskCallback implements QrCodeCall.ResultCallback {
  final AboutActivity activity;

  public AboutTaskCallback(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(boolean success, String result) {
    // A failed result is dropped silently, and no task is started.
    if (!success)
      return;

    this.activity.new QrCodeTask(null).execute(new String[] { result });
  }
}
