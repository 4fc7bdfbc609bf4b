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
        // Only editable items change; a null access$6300 result ignores the click.
        if (CartGoodsItemView.access$6300(this.owner) != null
                && CartGoodsItemView.access$6300(this.owner).isQuantityEditable()) {
            try {
                String qty = CartGoodsItemView.access$5700(this.owner).quantityEdit.getText().toString();
                int quantity = 0;
                // Empty text counts as 0. Non-numeric text is only logged and nothing changes.
                if (!TextUtils.isEmpty(qty)) {
                    quantity = Integer.parseInt(qty);
                }
                quantity = quantity + CartGoodsItemView.access$6400(this.owner);
                // Adds one step. A result above access$6000 is refused with a toast rather than
                // clamped, so the old quantity stays.
                if (quantity <= CartGoodsItemView.access$6000(this.owner)) {
                    // Updates both text views and both models before notifying the owner.
                    CartGoodsItemView.access$5700(this.owner).quantityEdit.setText(quantity + "");
                    CartGoodsItemView.access$6500(this.owner).setText("" + quantity);
                    CartGoodsItemView.access$6300(this.owner).setQuantity(quantity);
                    CartGoodsItemView.access$6600(this.owner).setQuantity(quantity);
                    CartGoodsItemView.sendItemClickMessage(this.owner, view);
                } else {
                    CartGoodsItemView.showToast(this.owner, "亲，该宝贝不能购买更多哦");
                }
            } catch (NumberFormatException e) {
                LogUtils2.logThrowable(e);
            }
        } else if (CartGoodsItemView.access$6300(this.owner) != null
                && !CartGoodsItemView.access$6300(this.owner).isQuantityEditable()) {
            CartGoodsItemView.showToast(this.owner, "亲，该宝贝不可修改数量哦");
        }
    }
}
