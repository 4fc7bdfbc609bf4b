/*
 * A table view node that builds one child per data row on demand. Child i comes from the template
 * selected by row i's "_rowTemplateIndex", is bound to row i and is cached at index i. The row
 * count comes from the root's data set, and template JSON is saved before the common parse.
 */
package android.taobao.windvane.wvc.parse.node;

import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.parse.wvcprops.WVCTableViewTemplate;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class WVCTableViewNode extends WVCCommonNode {
    public static String TAG = "TableView";
    private WVCTableViewTemplate templates;
    public static final String ROW_TEMPLATE_INDEX = "_rowTemplateIndex";

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public boolean parse(JSONObject paramsData) {

        templates = new WVCTableViewTemplate(getRootNode());
        templates.saveTemplatesJson(paramsData.getJSONArray("templates"));
        return super.parse(paramsData);
    }

    @Override
    public void destroy() {
        super.destroy();
        templates = null;
    }

    public int getRowSize() {
        return rootNode != null && rootNode.getWvcData() != null ? rootNode.getWvcData().getRowsSize() : 0;
    }

    public void refreshRowsSize() {
        if (rootNode != null && rootNode.getWvcData() != null) {
            rootNode.getWvcData().refreshRowsSize();
        }
    }

    //preload
    @Override
    public void preLoadData(int row) {
        // Builds the missing children from the current child count up to the row count. Example:
        // with 3 children and 5 rows, rows 3 and 4 are created.
        super.preLoadData(row);
        for (int i = getChildCount(); i < rootNode.getWvcData().getRowsSize(); i++) {
            if (TaoLog.getLogStatus()) {
                TaoLog.d("WVCTableViewNode", "preLoadData:" + i);
            }
            getTableViewTemplate(i);
        }
    }

    public int getTemplateRowTypeSize() {
        return templates.getTemplateRowTypeSize();
    }

    /**
     * Returns the cached child when index i is in range and non-null. Otherwise it creates a row
     * node from the template, binds row i and inserts it at i.
     */
    public WVCCSSNode getTableViewTemplate(int i) {
        WVCCSSNode cssNode = null;
        if (i < getChildCount() && getChildAt_2(i) != null) {
            cssNode = getChildAt_2(i);
        } else {
            if (TaoLog.getLogStatus()) {
                TaoLog.d("WVCTableViewNode", "getTableViewTemplate:" + i);
            }
            cssNode = templates.getRowNodeByIndex(getRowTemplateType(i));
            cssNode.bindData(i);
            addChildAt(cssNode, i);
        }
        return cssNode;
    }

    /**
     * A missing row, or an empty or unparseable value, gives 0. Example: "2" gives 2, while "x" is
     * logged and gives 0.
     */
    public int getRowTemplateType(int position) {
        int rowTemplateType = 0;
        HashMap<String, String> rowsData = rootNode.getWvcData().getRowByIndex(position);
        if (rowsData == null) {
            TaoLog.e("WVCCommonNode", "bindData error data==null");
        } else {
            String rowType = rowsData.get(ROW_TEMPLATE_INDEX);
            if (!TextUtils.isEmpty(rowType)) {
                try {
                    rowTemplateType = Integer.parseInt(rowType);
                } catch (Exception e) {
                    TaoLog.e(TAG, e.getMessage());
                }
            }
        }
        return rowTemplateType;
    }

}
