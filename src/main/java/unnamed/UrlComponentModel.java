/*
 * Builds a link from the component model's "url" and appends each "urlParams" entry to it as a
 * query parameter, in the JSON object's iteration order; the component is valid only when the
 * final url is non-empty.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

/**
 * <p>URL组件：把urlParams中的key/value追加到url</p>
 */
public class UrlComponentModel extends BaseComponentModel {
    public String url;

    public UrlComponentModel(ComponentModel component, DetailModel context) {
        super(component, context);

        // Unlike the base constructor, this reads component.model directly, so component must be
        // non-null.
        JSONObject m = component.model;
        if (m != null && !m.isEmpty()) {
            url = m.getString("url");
            JSONObject params = m.getJSONObject("urlParams");

            if (params != null && !params.isEmpty()) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    String key = entry.getKey();
                    Object valueExp = entry.getValue();
                    // Each value is passed as its toString text, so a number 3 becomes "3", and
                    // url is rebuilt once per entry.
                    url = UrlQueryAppender.appendQueryParam(url, key, valueExp.toString());
                }
            }
        }
    }

    @Override
    public boolean isValid() {
        Exist.mark(Exist.check() ? 1 : 0);
        // URL不能为空
        return !TextUtils.isEmpty(url);
    }

    @Override
    public int getType() {
        Exist.mark(Exist.check() ? 1 : 0);
        return 34002;
    }
}
