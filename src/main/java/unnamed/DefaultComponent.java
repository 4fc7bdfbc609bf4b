/*
 * Plain Component3 subclass that only passes its JSON fields to the parent.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

public class DefaultComponent extends Component3 {
    public DefaultComponent(JSONObject fields) {
        super(fields);
    }

}
