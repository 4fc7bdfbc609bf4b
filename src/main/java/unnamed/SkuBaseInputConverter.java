/*
 * Converter callback that builds a BaseInputView from one JSON object, reading its type as an int
 * and its key and data strings through JsonUtils.normalize.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.SkuBaseNode;
import com.taobao.detail.domain.component.BaseInputView;

public class SkuBaseInputConverter implements Converter{

    final SkuBaseNode skuBaseNode;

    public SkuBaseInputConverter(SkuBaseNode skuBaseNode) {
        this.skuBaseNode = skuBaseNode;
    }

    @Override
    public Object convert(Object o) {
        return parseSkuBaseInput(o);
    }

    public BaseInputView parseSkuBaseInput(Object o) {
        BaseInputView input = new BaseInputView();
        JSONObject jsonObject = (JSONObject) o;
        // getIntValue gives 0 when type is absent, so a missing type reads the same as type 0.
        input.type = jsonObject.getIntValue("type");
        // A null input fails here with NullPointerException, because the view is read field by
        // field instead of passed to a constructor.
        input.key = JsonUtils.normalize(jsonObject.getString("key"));
        input.data = JsonUtils.normalize(jsonObject.getString("data"));
        return input;
    }
}
