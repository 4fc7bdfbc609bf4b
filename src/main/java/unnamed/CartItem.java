package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * A request of the cart page that a CartDelegate loads for it (CartDelegate.loadItem, one
 * overload a kind; CartRequestBuilder makes them). Its parameters are sent to the gateway as they
 * are. LoadingCartDelegate shows and clears the loading state of each request, and
 * RetryRequestHandler sends it again after a failure.
 */
public abstract class CartItem {

    private final JSONObject params = new JSONObject();

    public JSONObject getParams() {
        return params;
    }
}
