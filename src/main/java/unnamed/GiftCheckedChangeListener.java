/*
 * Check-change listener for one gift row that flips the gift's selected flag on every change,
 * reading the gift's current flag rather than the new checked value passed in.
 */
package unnamed;

import android.widget.CompoundButton;

import com.taobao.tao.purchase.ui.adapter.GiftPickerAdapter;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ActivityGift;

public class GiftCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{

    final GiftPickerAdapter adapter;
    final ActivityGift giftItem;

    public GiftCheckedChangeListener(GiftPickerAdapter adapter, ActivityGift giftItem){
        this.adapter = adapter;
        this.giftItem = giftItem;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean on) {
        giftItem.setSelected(!giftItem.isSelected());
    }
}
