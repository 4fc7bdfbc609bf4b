package unnamed;

import android.text.TextUtils;
import android.view.View;

/**
 * 数量加操作
 *
 */
class QuickPlusListener implements View.OnClickListener {

    final CartGoodsItemView owner;

    QuickPlusListener (CartGoodsItemView cartGoodsItemView) {
        this.owner = cartGoodsItemView;
	 }

    /**
     * 增加数量，成功则直接显示改变后数量；超过最大值时给出提示
     */
    @Override
    public void onClick(View view) {
        // Unlike QuantityPlusListener, there is no editable check, no access$6500 text update and
        // no click message to the owner.
        try {
            String qty = CartGoodsItemView.access$5700(this.owner).quantityEdit.getText().toString();
            int quantity = 0;
            if (!TextUtils.isEmpty(qty)) {
                quantity = Integer.parseInt(qty);
            }
            quantity = quantity + CartGoodsItemView.access$6400(this.owner);
            // Above access$6000 the value is not clamped; a toast is shown and nothing is written.
            if (quantity <= CartGoodsItemView.access$6000(this.owner)) {
                CartGoodsItemView.access$5700(this.owner).quantityEdit.setText(quantity + "");
                CartGoodsItemView.access$6300(this.owner).setQuantity(quantity);
                CartGoodsItemView.access$6600(this.owner).setQuantity(quantity);
            } else {
                CartGoodsItemView.showToast(this.owner,  "亲，该宝贝不能购买更多哦");
            }
        } catch (NumberFormatException e) {
            LogUtils2.logThrowable(e);
        }
    }
}
