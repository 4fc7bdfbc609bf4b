/*
 * Builds one add-to-bag request. The constructor fills an MtopTradeAddBagRequest with item,
 * quantity, sku and extra parameters, then hands it to the base class.
 */
package unnamed;

import android.os.Message;

import com.taobao.cun.bundle.cart.mtop.MtopTradeAddBagRequest;
import com.taobao.cun.bundle.cart.mtop.MtopTradeAddBagResponse;
import com.taobao.cun.network.BaseProxy;

/**
 * 加入购物的商品。
 */
public class AddBagProxy extends BaseProxy.Param<MtopTradeAddBagResponse> {

    public AddBagProxy(long itemId, long count, String skuId, String extra, Message message) {
        // The Message goes to the base class, and AddBagCallback later reads this proxy back as
        // message.obj.
        super(message);

        MtopTradeAddBagRequest request = new MtopTradeAddBagRequest();
        request.setItemId(itemId);
        request.setQuantity(count);
        request.setSkuId(skuId);
        request.setExParams(extra);

        // 设置请求参数
        setRequestData(request);
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }
}
