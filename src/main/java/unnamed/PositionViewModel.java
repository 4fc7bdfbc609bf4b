/*
 * Reads a point plus its path and name from the component's properties; x and y come from the
 * "position" JSON and each keeps -1 whenever it cannot be read or parsed.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.detail.domain.template.android.ComponentVO;

import pnf.this_.object.does.not.Exist;

public class PositionViewModel extends BaseVOModel {
    public float x = -1f, y = -1f;
    public String path = properties.get("path");
    public String name = properties.get("name");

    public PositionViewModel(ComponentVO component) {
        super(component);
        String pos = properties.get("position");
        JSONObject jsonPos = null;

        try {
            // Parse errors are swallowed, leaving jsonPos null so the block below also fails
            // quietly.
            jsonPos = JSON.parseObject(pos);
        } catch (Exception e) {
        }

        try {
            // If x parses but y does not, x keeps its value and y stays -1; for {"x":"12.5","y":3}
            // this gives 12.5 and 3.0.
            x = Float.parseFloat(jsonPos.get("x").toString());
            y = Float.parseFloat(jsonPos.get("y").toString());
        } catch (Exception e) {
        }
    }

    @Override
    public int getType() {
        Exist.mark(Exist.check() ? 1 : 0);
        return 35010;
    }

}
