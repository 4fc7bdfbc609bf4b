package unnamed;

import android.text.TextUtils;
import android.view.View;

class QuantityPlusListener implements View.OnClickListener {

    final CartGoodsItemView owner;


    /**
     * 数量加操作
     *
     */
    QuantityPlusListener (CartGoodsItemView cartGoodsItemView) {
        this.owner = cartGoodsItemView;
	 }

    /**
     * 数量可修改时增加数量，成功则界面直接显示改变后数量；
     * 不可修改或超过最大值时给出提示
     */
    @Override
    public void onClick(View view) {
        // Only editable items change; a null quantityInfo result ignores the click.
        if (this.owner.quantityInfo != null
                && this.owner.quantityInfo.isEditable()) {
            try {
                String qty = this.owner.viewHolder.editNumEdit.getText().toString();
                int quantity = 0;
                // Empty text counts as 0. Non-numeric text is only logged and nothing changes.
                if (!TextUtils.isEmpty(qty)) {
                    quantity = Integer.parseInt(qty);
                }
                quantity = quantity + this.owner.stepNum;
                // Adds one step. A result above maxNum is refused with a toast rather than
                // clamped, so the old quantity stays.
                if (quantity <= this.owner.maxNum) {
                    // Updates both text views and both models before notifying the owner.
                    this.owner.viewHolder.editNumEdit.setText(quantity + "");
                    this.owner.editNumButton.setText("" + quantity);
                    this.owner.quantityInfo.setQuantity(quantity);
                    this.owner.cartItem.setQuantity(quantity);
                    this.owner.sendItemClickMessage(view);
                } else {
                    this.owner.showToast("亲，该宝贝不能购买更多哦");
                }
            } catch (NumberFormatException e) {
                LogUtils2.logThrowable(e);
            }
        } else if (this.owner.quantityInfo != null
                && !this.owner.quantityInfo.isEditable()) {
            this.owner.showToast("亲，该宝贝不可修改数量哦");
        }
    }
}
