/*
 * Picture component model that takes picUrl from the resolved component model and counts as valid
 * only when that URL is non-empty.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.template.ComponentModel;

import pnf.this_.object.does.not.Exist;

public class PicComponentModel extends BaseComponentModel {
    public String picUrl;

    public PicComponentModel(ComponentModel model, DetailModel context) {
        super(model, context);
        if (model.model != null) {
            picUrl = JsonUtils.emptyIfNull(model.model.getString("picUrl"));
        }
    }

    @Override
    public int getType() {
        Exist.mark(Exist.check() ? 1 : 0);
        return 30027;
    }

    @Override
    public boolean isValid() {
        Exist.mark(Exist.check() ? 1 : 0);
        // picUrl不能为空
        if (TextUtils.isEmpty(picUrl)) {
            return false;
        }

        return super.isValid();
    }
}
