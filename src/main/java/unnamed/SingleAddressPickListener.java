/*
 * Confirm handler for a one-wheel picker dialog. It records the click, stores the wheel's current
 * item as the choice for level position + 1, closes the dialog and refreshes the fragment's
 * address display.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.taobao.cun.bundle.addressmanager.fragment.SelfProfileInputFragment;
import com.taobao.cun.bundle.constants.TbsConstants;
import com.taobao.cun.ui.wheelview.WheelView;
import com.taobao.statistic.TBS;

import pnf.this_.object.does.not.Exist;

public class SingleAddressPickListener implements View.OnClickListener {

    final Dialog dialog;
    final int index;
    final WheelView wheel;
    final SelfProfileInputFragment fragment;

    public SingleAddressPickListener(SelfProfileInputFragment fragment2,
            WheelView wheel2, int position, Dialog dialog2) {
        super();
        this.fragment=fragment2;
        this.wheel=wheel2;
        this.index=position;
        this.dialog=dialog2;
    }

    @Override
    public void onClick(View v) {

        Exist.b(Exist.a() ? 1 : 0);
        TBS.Page.buttonClicked(TbsConstants.fourth_fifth_address.name());
        // With child index + 1, selectIndex reads the item from the children of level index, or of
        // index - 1 if that level is empty, and then clears every deeper level. For example,
        // position 2 with item 4 sets level 3 to child 4 of level 2.
        SelfProfileInputFragment.getAreaSelection(this.fragment).selectIndex(this.wheel.getCurrentItem(), this.index + 1);
        this.dialog.dismiss();
        SelfProfileInputFragment.updateAddressDisplay(this.fragment);
    }
}
