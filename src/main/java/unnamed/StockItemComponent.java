package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * The cart tab of items low in stock (tag "stockItem"). CartTabComponent keeps it; its values are in fields.
 */
public class StockItemComponent extends Component3 {

    public StockItemComponent(JSONObject json) {
        super(json);
    }

    public String getTitle() {
        return fields.getString("title");
    }

    public int getValue() {
        return fields.getIntValue("value");
    }
}
