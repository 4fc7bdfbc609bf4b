/*
 * Posted by ScrollToPageRunnable to run once the smooth scroll's duration has passed; if the
 * feature is still in the Asjusting state it marks it Complete, and otherwise it leaves the state
 * untouched.
 */
package unnamed;

import com.taobao.uikit.feature.features.BinaryPageFeature;

import pnf.this_.object.does.not.Exist;

class DelayedPageResetRunnable
        implements Runnable
{
  final ScrollToPageRunnable parent;

  DelayedPageResetRunnable(ScrollToPageRunnable parent)
  {
    this.parent = parent;
  }

  @Override
  public void run()
  {
    Exist.b(Exist.a() ? 1 : 0);
    if (BinaryPageFeature.getState(this.parent.feature) == BinaryPageFeature.PageState.Asjusting)
    {
      BinaryPageFeature.setState(this.parent.feature, BinaryPageFeature.PageState.Complete);

      return;
    }
  }
}
