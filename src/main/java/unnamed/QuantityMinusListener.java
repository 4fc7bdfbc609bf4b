package unnamed;

import android.text.TextUtils;
import android.view.View;

class QuantityMinusListener implements View.OnClickListener {
    final CartGoodsItemView owner;

    /**
     * 数量减操作
     */

    QuantityMinusListener(CartGoodsItemView cartGoodsItemView) {
        this.owner = cartGoodsItemView;
    }

    /**
     * 数量可修改时减少数量，成功则界面直接显示改变后数量；
     * 不可修改或已到最小值时给出提示
     */
    @Override
    public void onClick(View v) {
        // Only an editable item may change. A null quantityInfo result ignores the click; a
        // non-editable item shows a toast instead.
        if (this.owner.quantityInfo != null && this.owner.quantityInfo.isEditable()) {
            int quantity = 0;
            int i;
            try {
                i = 0;
                String obj = this.owner.viewHolder.editNumEdit.getText().toString();
                // An empty field counts as 0. Non-numeric text throws NumberFormatException, which
                // is only logged, so nothing changes.
                if (!TextUtils.isEmpty(obj)) {
                    i = Integer.parseInt(obj);
                }
                quantity = i - this.owner.stepNum;
                //最大值修改
                if (quantity > this.owner.maxNum) {
                    // Caps the result at the largest multiple of stepNum not above
                    // maxNum. For example, with max 10, step 3 and 20 typed: 17 becomes 9.
                    quantity = (this.owner.maxNum / this.owner.stepNum) * this.owner.stepNum;
                }
                // Results below minNum are not written; a toast is shown instead.
                if (quantity >= this.owner.minNum) {
                    this.owner.viewHolder.editNumEdit.setText(quantity + "");
                    this.owner.editNumButton.setText("" + quantity);
                    this.owner.quantityInfo.setQuantity(quantity);
                    this.owner.cartItem.setQuantity(quantity);
                    this.owner.sendItemClickMessage(v);
                    return;
                }
                //最小值修改
                this.owner.showToast("受不了了，宝贝不能再减少了哦");
            } catch (NumberFormatException e) {
                LogUtils2.logThrowable(e);
            }
        } else if (this.owner.quantityInfo != null && !this.owner.quantityInfo.isEditable()) {
            this.owner.showToast("亲，该宝贝不可修改数量哦");
        }
    }
}
