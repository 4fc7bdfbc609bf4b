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
        // Only an editable item may change. A null access$6300 result ignores the click; a
        // non-editable item shows a toast instead.
        if (CartGoodsItemView.access$6300(this.owner) != null && CartGoodsItemView.access$6300(this.owner).isQuantityEditable()) {
            int quantity = 0;
            int i;
            try {
                i = 0;
                String obj = CartGoodsItemView.access$5700(this.owner).quantityEdit.getText().toString();
                // An empty field counts as 0. Non-numeric text throws NumberFormatException, which
                // is only logged, so nothing changes.
                if (!TextUtils.isEmpty(obj)) {
                    i = Integer.parseInt(obj);
                }
                quantity = i - CartGoodsItemView.access$6400(this.owner);
                //最大值修改
                if (quantity > CartGoodsItemView.access$6000(this.owner)) {
                    // Caps the result at the largest multiple of access$6400 not above
                    // access$6000. For example, with max 10, step 3 and 20 typed: 17 becomes 9.
                    quantity = (CartGoodsItemView.access$6000(this.owner) / CartGoodsItemView.access$6400(this.owner)) * CartGoodsItemView.access$6400(this.owner);
                }
                // Results below access$6200 are not written; a toast is shown instead.
                if (quantity >= CartGoodsItemView.access$6200(this.owner)) {
                    CartGoodsItemView.access$5700(this.owner).quantityEdit.setText(quantity + "");
                    CartGoodsItemView.access$6500(this.owner).setText("" + quantity);
                    CartGoodsItemView.access$6300(this.owner).setQuantity(quantity);
                    CartGoodsItemView.access$6600(this.owner).setQuantity(quantity);
                    CartGoodsItemView.sendItemClickMessage(this.owner, v);
                    return;
                }
                //最小值修改
                CartGoodsItemView.showToast(this.owner, "受不了了，宝贝不能再减少了哦");
            } catch (NumberFormatException e) {
                LogUtils2.logThrowable(e);
            }
        } else if (CartGoodsItemView.access$6300(this.owner) != null && !CartGoodsItemView.access$6300(this.owner).isQuantityEditable()) {
            CartGoodsItemView.showToast(this.owner, "亲，该宝贝不可修改数量哦");
        }
    }
}
