package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * The SKU line of a cart item (tag "sku"): the chosen SKU as text, and its state, which says
 * whether the SKU may be changed.
 */
public class SkuComponent extends Component3 {

    public SkuComponent(JSONObject json) {
        super(json);
    }

    public String getSkuText() {
        return fields.getString("skuText");
    }

    public String getSkuStatus() {
        return fields.getString("skuStatus");
    }

    @Override
    public String toString() {
        return super.toString() + " - SkuComponent [skuText=" + getSkuText() + ",skuStatus=" + getSkuStatus() + "]";
    }
}
