/*
 * LoginListener posts this to the main thread on logout. When run, it starts the login flow over
 * the given activity, passing false as the second argument.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.icbu.openatm.flow.seller.AtmFlowUtil;

class ActivityFinishRunnable implements Runnable
{
  final LoginListener owner;
  final Activity activity;

  ActivityFinishRunnable(final LoginListener listener, final Activity activity2)
  {
    this.owner = listener;
    this.activity = activity2;
  }

  @Override
  public void run()
  {
    AtmFlowUtil.getInstance().startLogin(activity, false);
  }
}
