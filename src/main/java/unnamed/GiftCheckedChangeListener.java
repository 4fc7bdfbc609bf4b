package unnamed;

import android.widget.CompoundButton;

import com.taobao.tao.purchase.ui.adapter.GiftPickerAdapter;

public class GiftCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{

    final GiftPickerAdapter adapter;
    final GiftItem giftItem;

    public GiftCheckedChangeListener(GiftPickerAdapter adapter, GiftItem giftItem){
        this.adapter = adapter;
        this.giftItem = giftItem;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean on) {
        giftItem.setSelected(!giftItem.isSelected());
    }
}
