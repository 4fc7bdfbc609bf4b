package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * A shop header of the cart screen (tag "shop"). Its values are in fields, where CartHelper keeps
 * its "checked" flag in step with the shop's items.
 */
public class ShopComponent2 extends Component3 {

    public ShopComponent2(JSONObject json) {
        super(json);
    }
}
