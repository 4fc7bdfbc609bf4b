package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The state icons of a cart item (tag "stateIcon"), each a text or picture with its colours.
 */
public class StateIconComponent extends Component3 {

    public StateIconComponent(JSONObject json) {
        super(json);
    }

    /**
     * Parses "iconList" on each call; entries that are not objects are skipped.
     */
    public List<TextStyleInfo> getIconList() {
        List<TextStyleInfo> result = new ArrayList<TextStyleInfo>();
        JSONArray icons = fields.getJSONArray("iconList");
        if (icons != null) {
            for (Object icon : icons) {
                if (icon instanceof JSONObject) {
                    result.add(new TextStyleInfo((JSONObject) icon));
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return super.toString() + " - StateIconComponent [iconList=" + getIconList() + "]";
    }
}
