package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * A banner of the cart page (tag "banner"); its values stay in fields.
 */
public class BannerComponent3 extends Component3 {

    public BannerComponent3(JSONObject json) {
        super(json);
    }
}
