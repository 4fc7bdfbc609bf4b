package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * The checkout button of the cart (tag "submit"). Its title is in fields; CartHelper writes the
 * checked count into it and disables it while nothing is checked.
 */
public class SubmitComponent extends Component3 {

    public SubmitComponent(JSONObject json) {
        super(json);
    }

    public String getTitle() {
        return fields.getString("title");
    }
}
