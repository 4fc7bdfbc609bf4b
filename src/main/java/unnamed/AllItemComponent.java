package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * The cart tab of all items (tag "allItem"). CartTabComponent keeps it; its values are in fields.
 */
public class AllItemComponent extends Component3 {

    public AllItemComponent(JSONObject json) {
        super(json);
    }

    public String getTitle() {
        return fields.getString("title");
    }

    /** The number of items in the cart, as the tab counts them. */
    public int getValue() {
        return fields.getIntValue("value");
    }
}
