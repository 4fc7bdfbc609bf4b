/*
 * Divider model that maps string options in the component's model to integer codes: topLine
 * selects one of four top-line styles, type selects line, blank or text, and bottomLine and title
 * are copied as plain strings. The model is read after base binding, so the values have already
 * passed through expression resolution.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

import pnf.this_.object.does.not.Exist;

public class DividerComponentModel extends BaseComponentModel {
    public int lineType;
    public String topLine;
    public int topLineType;
    public String bottomLine;
    public String title;

    public DividerComponentModel(ComponentModel component, DetailModel context) {
        super(component, context);
        if (component == null) {
            // A null component still yields a plain line divider, though isValid reports it
            // invalid.
            lineType = 1;
        } else {
            JSONObject m = component.model;
            if (m != null) {
                topLine = JsonUtils.emptyIfNull(m.getString("topLine"));
                if ("center".equals(topLine)) {
                    topLineType = 1;
                } else if ("double".equals(topLine)) {
                    topLineType = 3;
                } else if ("full".equals(topLine)) {
                    topLineType = 2;
                } else {
                    // Any other value, including an empty or missing one, maps to 4.
                    topLineType = 4;
                }

                bottomLine = JsonUtils.emptyIfNull(m.getString("bottomLine"));
                // A missing type counts as "line"; an unrecognized one leaves lineType unchanged,
                // which is its default 0 at this point.
                String dividerType = JsonUtils.defaultIfNull(m.getString("type"), "line");
                if ("line".equals(dividerType)) {
                    lineType = 1;
                } else if ("blank".equals(dividerType)) {
                    lineType = 2;
                } else if ("text".equals(dividerType)) {
                    lineType = 3;
                }

                title = JsonUtils.emptyIfNull(m.getString("title"));
            }
        }
    }

    @Override
    public int getType() {
        Exist.mark(Exist.check() ? 1 : 0);
        return 30020;
    }

    @Override
    public boolean isValid() {
        Exist.mark(Exist.check() ? 1 : 0);
        // Validity depends only on the raw component carrying a non-empty model, not on which
        // codes were chosen.
        if (model == null || model.model == null || model.model.isEmpty()) {
            return false;
        }

        return super.isValid();
    }
}
