package unnamed;

import com.taobao.android.detail.view.widget.main.viewpager.VerticalViewPager;

/**
 * Helper Runnable that resets the scroll state of the VerticalViewPager and then populates it.
 */
  public class ResetScrollRunnable implements Runnable{
      final VerticalViewPager pager ;

      public ResetScrollRunnable(VerticalViewPager pager){
          super();
          this.pager = pager;
      }

      @Override
      public void run() {
          // The scroll state is set to 0 before populate runs, so population sees the reset state.
          VerticalViewPager.setScrollState(pager, 0);
          pager.populate();
      }
  }
