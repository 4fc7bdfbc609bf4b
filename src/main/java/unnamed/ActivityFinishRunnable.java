package unnamed;

import android.app.Activity;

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
    // Opens the login page from the activity captured when the post was queued.
    ChatEntry.enterLoginPage(activity);
  }
}
