package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * An item line of the cart screen (tag "item"). Its values are in fields: "checked" is whether it
 * is chosen for checkout (CartHelper writes it), and "checkable" is false for an item that may not
 * be chosen; a missing "checkable" means it may.
 */
public class ItemComponent2 extends Component3 {

    public ItemComponent2(JSONObject json) {
        super(json);
    }

    public boolean isChecked() {
        return fields.getBooleanValue("checked");
    }

    public boolean isCheckable() {
        return !fields.containsKey("checkable") || fields.getBooleanValue("checkable");
    }
}
