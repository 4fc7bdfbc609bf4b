/*
 * Card section whose content is entirely its child sections; it reports itself invalid, and so is
 * not shown, when no child was built.
 */
package unnamed;

import com.taobao.android.detail.sdk.model.template.ComponentModel;

import pnf.this_.object.does.not.Exist;

/**
 * <p>片区-卡片</p>
 */
public class CardComponentModel extends BaseComponentModel {
    public CardComponentModel(ComponentModel component, DetailModel context) {
        super(component, context);
    }

    @Override
    public int getType() {
        Exist.mark(Exist.check() ? 1 : 0);
        return 47001;
    }

    @Override
    public boolean isValid() {
        Exist.mark(Exist.check() ? 1 : 0);
        // 如果没有任何内容，则不会展示
        if (children == null || children.size() == 0) {
            return false;
        }

        return super.isValid();
    }
}
