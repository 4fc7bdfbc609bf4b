/*
 * Confirm handler for the three-wheel picker. It records the click, writes the three wheels'
 * current items as levels 0, 1 and 2, closes the dialog and refreshes the address display.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.taobao.cun.bundle.addressmanager.fragment.SelfProfileInputFragment;
import com.taobao.cun.bundle.constants.TbsConstants;
import com.taobao.cun.ui.wheelview.WheelView;
import com.taobao.statistic.TBS;

import pnf.this_.object.does.not.Exist;

public class ThreeLevelAddressPickListener implements View.OnClickListener {

    final Dialog dialog;
    final WheelView firstWheel;
    final SelfProfileInputFragment fragment;
    final WheelView secondWheel;
    final WheelView thirdWheel;

    public ThreeLevelAddressPickListener(SelfProfileInputFragment fragment2,
            WheelView wheel0, WheelView wheel1, WheelView wheel2,
            Dialog dialog2) {
        super();
        this.fragment=fragment2;
        this.firstWheel=wheel0;
        this.secondWheel=wheel1;
        this.thirdWheel=wheel2;
        this.dialog=dialog2;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        TBS.Page.buttonClicked(TbsConstants.third_level_address.name());
        // The order matters: each call takes its parent from the level the previous call set and
        // clears deeper levels, so levels 3 and 4 end up empty. For example, wheels at 1, 0, 2
        // give root 1, its child 0, then that node's child 2.
        SelfProfileInputFragment.getAreaSelection(this.fragment).selectIndex(this.firstWheel.getCurrentItem(), 0);
        SelfProfileInputFragment.getAreaSelection(this.fragment).selectIndex(this.secondWheel.getCurrentItem(), 1);
        SelfProfileInputFragment.getAreaSelection(this.fragment).selectIndex(this.thirdWheel.getCurrentItem(), 2);
        this.dialog.dismiss();
        SelfProfileInputFragment.updateAddressDisplay(this.fragment);
    }
}
