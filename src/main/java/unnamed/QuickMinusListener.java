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
        // Skips the editable check, the access$6500 text and the click message that
        // QuantityMinusListener performs.
        try {
            String qty = CartGoodsItemView.access$5700(this.owner).quantityEdit.getText().toString();
            int quantity = 0;
            if (!TextUtils.isEmpty(qty)) {
                quantity = Integer.parseInt(qty);
            }
            quantity = quantity - CartGoodsItemView.access$6400(this.owner);

            //最大值判断
            if (quantity > CartGoodsItemView.access$6000(this.owner)) {
                // Rounds down to a multiple of access$6400 within access$6000. For example, with
                // max 10 and step 3, a result of 17 gives 9.
                quantity = (CartGoodsItemView.access$6000(this.owner) / CartGoodsItemView.access$6400(this.owner)) * CartGoodsItemView.access$6400(this.owner);
            }

            // Results below access$6200 are refused with a toast.
            if (quantity >= CartGoodsItemView.access$6200(this.owner)) {
                CartGoodsItemView.access$5700(this.owner).quantityEdit.setText(quantity + "");
                CartGoodsItemView.access$6300(this.owner).setQuantity(quantity);
                CartGoodsItemView.access$6600(this.owner).setQuantity(quantity);
            } else {
                //最小值修改
                CartGoodsItemView.showToast(this.owner,  "受不了了，宝贝不能再减少了哦");
            }
        } catch (NumberFormatException e) {
            LogUtils2.logThrowable(e);
        }
    }

}
