package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * The weight line of a cart item (tag "weight"), shown under the item.
 */
public class WeightComponent extends Component3 {

    public WeightComponent(JSONObject json) {
        super(json);
    }

    public String getWeightText() {
        return fields.getString("weightText");
    }

    @Override
    public String toString() {
        return super.toString() + " - WeightComponent [weightText=" + getWeightText() + "]";
    }
}
