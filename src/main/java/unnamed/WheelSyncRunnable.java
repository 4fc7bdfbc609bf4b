/*
 * Moves three wheels to the positions of levels 0, 1 and 2 in the fragment's selection. The calls
 * go in the order 0, 1, 2, which getSelectedIndex relies on: position 1 reads the cached position
 * of level 0, and position 2 reads the cursor that position 1 sets.
 */
package unnamed;

import com.taobao.cun.bundle.addressmanager.fragment.SelfProfileInputFragment;
import com.taobao.cun.ui.wheelview.WheelView;

import pnf.this_.object.does.not.Exist;

public class WheelSyncRunnable implements Runnable {

    final SelfProfileInputFragment fragment;
    final WheelView firstWheel;
    final WheelView secondWheel;
    final WheelView thirdWheel;

    public WheelSyncRunnable(SelfProfileInputFragment fragment2,
            WheelView wheelView0, WheelView wheelView1, WheelView wheelView2) {
        super();
        this.fragment=fragment2;
        this.firstWheel=wheelView0;
        this.secondWheel=wheelView1;
        this.thirdWheel=wheelView2;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        // For example, with no cached index and level 0 named like the third root, the first wheel
        // moves to 2.
        this.firstWheel.setCurrentItem(SelfProfileInputFragment.getAreaSelection(this.fragment).getSelectedIndex(0));
        this.secondWheel.setCurrentItem(SelfProfileInputFragment.getAreaSelection(this.fragment).getSelectedIndex(1));
        this.thirdWheel.setCurrentItem(SelfProfileInputFragment.getAreaSelection(this.fragment).getSelectedIndex(2));
    }
}
