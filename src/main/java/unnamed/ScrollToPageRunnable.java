/*
 * Moves the feature's ListView to the item after its current position, with that item at the top,
 * and marks an Asjusting state Complete once the move is done.
 */
package unnamed;

import android.os.Build;
import android.widget.ListView;

import com.taobao.uikit.feature.features.BinaryPageFeature;

import pnf.this_.object.does.not.Exist;

public class ScrollToPageRunnable
        implements Runnable
{
  final int duration;
  final BinaryPageFeature feature;

  public ScrollToPageRunnable(BinaryPageFeature feature, int duration)
  {
    this.feature = feature;
    this.duration = duration;
  }

  @Override
  public void run()
  {
    Exist.b(Exist.a() ? 1 : 0);
    // From API 11 the scroll is animated over duration ms and the reset is posted with the same
    // delay; for example, position 4 scrolls to item 5. feature.view must be a ListView or the
    // cast throws.
    if (Build.VERSION.SDK_INT >= 11)
    {
      ((ListView)this.feature.view).smoothScrollToPositionFromTop(BinaryPageFeature.getPosition(this.feature) + 1, 0, this.duration);
      ((ListView)this.feature.view).postDelayed(new DelayedPageResetRunnable(this), this.duration);

      return;
    }
    ((ListView)this.feature.view).setSelectionFromTop(BinaryPageFeature.getPosition(this.feature) + 1, 0);
    if (BinaryPageFeature.getState(this.feature) == BinaryPageFeature.PageState.Asjusting)
    {
      BinaryPageFeature.setState(this.feature, BinaryPageFeature.PageState.Complete);

      return;
    }
  }
}
