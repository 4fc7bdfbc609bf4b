/*
 * Wraps a BIZ component tagged cainiaoSecDelivery, reading its title, yuan price text, float price
 * and sec-post flag from the fields JSON once in the constructor.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

public class CainiaoDeliveryComponent extends ComponentBase {

    public static final String TYPE = ComponentType.BIZ.r;

    private String title;
    private String priceYuan;
    private float price;
    private boolean secPostEnabled;

    public CainiaoDeliveryComponent(JSONObject jsonObject, ComponentContext componentContext) {
        super(jsonObject, componentContext);
        // Overrides the type set by the base constructor so the component is treated as EXPAND.
        type = ComponentType.EXPAND;
        // Boolean.parseBoolean is true only for the text "true", ignoring case; a missing field
        // gives false.
        secPostEnabled = Boolean.parseBoolean(fields.getString("hasSecPost"));
        title = fields.getString("title");
        priceYuan = fields.getString("priceYuan");
        // fastjson's getFloatValue yields 0 when the key is absent.
        price = fields.getFloatValue("price");
    }

    public boolean isSecPost() {
        return secPostEnabled;
    }

    public String getTitle() {
        return title;
    }

    public String getPriceText() {
        // Appends the yuan sign to the raw text, e.g. "12.50" becomes "12.50元".
        String price = priceYuan + "元";
        return price;
    }

    /**
     * Both the type and the tag must match for this component to apply.
     */
    public static boolean matchesTag(String type, String tag) {
        return TYPE.equals(type) && "cainiaoSecDelivery".equals(tag);
    }

    @Override
    public String getTag() {
        return "cainiaoSecDelivery";
    }

}
