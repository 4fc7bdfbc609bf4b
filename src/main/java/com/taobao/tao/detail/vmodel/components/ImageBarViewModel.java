/*
 * Resolves an image URL for a bar component by evaluating the component's dataPath parameter as an
 * expression against the bundle's root data. It also parses an optional bgcolor parameter into a
 * color int. isValid then hides the component whenever no URL was resolved.
 */
package com.taobao.tao.detail.vmodel.components;

import android.text.TextUtils;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.expr.Expression;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.util.ColorUtils;
import com.taobao.tao.detail.vmodel.base.MainViewModel;

public class ImageBarViewModel extends MainViewModel {
    /**
     * 图片资源
     */
    public String url;
    /**
     * 背景色
     */
    public int bgColor;

    public ImageBarViewModel(ComponentVO componentVO, NodeBundle nodeBundle) {
        super(componentVO, nodeBundle);
        init();
    }

    private void init() {
        // Without a component or its params there is nothing to resolve, so url stays null and
        // isValid reports false.
        if (component == null || ((ComponentVO) component).params == null) {
            return;
        }

        String dataPath = ((ComponentVO) component).params.get("dataPath");
        // Only values starting with '$' are evaluated as expressions; any other dataPath leaves
        // url null.
        if (!TextUtils.isEmpty(dataPath) && dataPath.startsWith("$")) {
            try {
                Object obj = Expression.getValue(nodeBundle.root, dataPath);
                // A null result returns at once, which also skips the bgcolor parsing below.
                if (obj == null) {
                    return;
                }
                // Results of any other type are ignored, so url stays null.
                if (obj instanceof String) {
                    url = (String) obj;
                }
            } catch (Throwable e) {

            }
        }
        String bgcolor = component.getParams("bgcolor");
        if (!TextUtils.isEmpty(bgcolor)) {
            bgColor = ColorUtils.parseColor(bgcolor);
        }
    }

    @Override
    public int getViewModelType() {
        return 30027;
    }

    @Override
    public boolean isValid() {
        // An empty or null url makes the component invalid regardless of the superclass check.
        if (TextUtils.isEmpty(url)) {
            return false;
        } else {
            return super.isValid();
        }
    }
}
