package unnamed;

import android.text.TextUtils;
import android.view.View;

class QuickMinusListener implements View.OnClickListener {

    final CartGoodsItemView owner;


    /**
     * 数量减操作
     *
     */
    QuickMinusListener(CartGoodsItemView cartGoodsItemView) {
        this.owner = cartGoodsItemView;
    }


    /**
     * 减少数量，成功则直接显示改变后数量；低于最小值时给出提示
     */
    @Override
    public void onClick(View v) {
        // Skips the editable check, the editNumButton text and the click message that
        // QuantityMinusListener performs.
        try {
            String qty = this.owner.viewHolder.editNumEdit.getText().toString();
            int quantity = 0;
            if (!TextUtils.isEmpty(qty)) {
                quantity = Integer.parseInt(qty);
            }
            quantity = quantity - this.owner.stepNum;

            //最大值判断
            if (quantity > this.owner.maxNum) {
                // Rounds down to a multiple of stepNum within maxNum. For example, with
                // max 10 and step 3, a result of 17 gives 9.
                quantity = (this.owner.maxNum / this.owner.stepNum) * this.owner.stepNum;
            }

            // Results below minNum are refused with a toast.
            if (quantity >= this.owner.minNum) {
                this.owner.viewHolder.editNumEdit.setText(quantity + "");
                this.owner.quantityInfo.setQuantity(quantity);
                this.owner.cartItem.setQuantity(quantity);
            } else {
                //最小值修改
                this.owner.showToast( "受不了了，宝贝不能再减少了哦");
            }
        } catch (NumberFormatException e) {
            LogUtils2.logThrowable(e);
        }
    }

}
