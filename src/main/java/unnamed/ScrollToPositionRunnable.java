/*
 * Moves the feature's ListView to the feature's current position, placing that item position
 * pixels below the top edge, then marks an Asjusting state Complete.
 */
package unnamed;

import android.os.Build;
import android.widget.ListView;

import com.taobao.uikit.feature.features.BinaryPageFeature;

import pnf.this_.object.does.not.Exist;

public class ScrollToPositionRunnable
        implements Runnable
{
  final int duration;
  final BinaryPageFeature feature;
  final int position;

  public ScrollToPositionRunnable(BinaryPageFeature feature, int position, int duration)
  {
    this.feature = feature;
    this.position = position;
    this.duration = duration;
  }

  @Override
  public void run()
  {
    Exist.b(Exist.a() ? 1 : 0);
    // From API 11 the move is animated and DelayedPageResetTask is posted after the same duration;
    // for example, position 120 leaves the item 120 px below the top. feature.view must be a
    // ListView.
    if (Build.VERSION.SDK_INT >= 11)
    {
      ((ListView)this.feature.view).smoothScrollToPositionFromTop(BinaryPageFeature.getPosition(this.feature), this.position, this.duration);
      ((ListView)this.feature.view).postDelayed(new DelayedPageResetTask(this), this.duration);

      return;
    }
    ((ListView)this.feature.view).setSelectionFromTop(BinaryPageFeature.getPosition(this.feature), this.position);
    if (BinaryPageFeature.getState(this.feature) == BinaryPageFeature.PageState.Asjusting)
    {
      BinaryPageFeature.setState(this.feature, BinaryPageFeature.PageState.Complete);

      return;
    }
  }
}
