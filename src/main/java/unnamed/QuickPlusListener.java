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
        // Unlike QuantityPlusListener, there is no editable check, no editNumButton text update and
        // no click message to the owner.
        try {
            String qty = this.owner.viewHolder.editNumEdit.getText().toString();
            int quantity = 0;
            if (!TextUtils.isEmpty(qty)) {
                quantity = Integer.parseInt(qty);
            }
            quantity = quantity + this.owner.stepNum;
            // Above maxNum the value is not clamped; a toast is shown and nothing is written.
            if (quantity <= this.owner.maxNum) {
                this.owner.viewHolder.editNumEdit.setText(quantity + "");
                this.owner.quantityInfo.setQuantity(quantity);
                this.owner.cartItem.setQuantity(quantity);
            } else {
                this.owner.showToast( "亲，该宝贝不能购买更多哦");
            }
        } catch (NumberFormatException e) {
            LogUtils2.logThrowable(e);
        }
    }
}
