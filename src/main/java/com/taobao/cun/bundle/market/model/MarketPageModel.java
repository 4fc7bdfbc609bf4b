/*
 * Holds the state of one page. bindJson resets everything, then reads the page id, raw JSON,
 * sections, float buttons and container style. Components and the header view come in separately
 * through setComponents and setWrapperAndHeader. Products accumulate through appendProducts, with
 * counts kept in a LoadMoreData that drives hasMoreProducts. Getters return the live fields, not
 * copies. Because bindJson calls reset, binding a new page also drops all products and load-more
 * counts.
 */
package com.taobao.cun.bundle.market.model;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.taobao.cun.bundle.home.HomeTraceUtil;
import com.taobao.cun.bundle.home.ui.BottomLoadMoreData;
import com.taobao.cun.ui.dynamic.DynamicUtil;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MarketPageModel {

    private ComponentDataWrapper dataWrapper;
    private View headerView;
    private JSONObject rawJson;
    private JSONArray sections;
    private ArrayList<FloatButtonData> floatButtons;
    private String pageId;
    private SectionContainerStyle containerStyle;
    private ArrayList<ComponentDataWrapper> components;

    /**
     * These three are created once and never reassigned. reset clears products and loadMore in
     * place instead of replacing them.
     */
    private ArrayList<ProductProtoData> products = new ArrayList<>();
    private LoadMoreData loadMore = new LoadMoreData();
    private BottomLoadMoreData bottomLoadMore = new BottomLoadMoreData();

    public void reset() {
        dataWrapper = null;
        headerView = null;
        rawJson = null;
        sections = null;
        floatButtons = null;
        components = null;
        pageId = null;
        containerStyle = null;
        clearProducts();
    }

    /**
     * json must be non-null. optString gives an empty string for a missing id. floatButtons is a
     * non-null list after this call, even with no float sections.
     */
    public void bindJson(JSONObject json) {
        reset();
        pageId = json.optString("id");
        rawJson = json;
        sections = json.optJSONArray("sections");
        floatButtons = new ArrayList<>();
        JSONArray fbSections = json.optJSONArray("floatSections");
        if (fbSections != null) {
            for (int i = 0; i < fbSections.length(); i++) {
                JSONObject buttonJson = fbSections.optJSONObject(i);
                if (buttonJson != null) {
                    // Each entry is parsed on its own, so a malformed button is logged and skipped
                    // without losing the others.
                    try {
                        FloatButtonData data = JSON.parseObject(buttonJson.toString(), FloatButtonData.class);
                        if (data != null) {
                            // Only a present background color is normalized, with null passed as
                            // the second argument.
                            if (data.style != null && data.style.backgroundColor != null) {
                                data.style.backgroundColor = DynamicUtil.normalizeColor(data.style.backgroundColor, null);
                            }
                            floatButtons.add(data);
                        }
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                }
            }
        }

        containerStyle = null;
        JSONObject sectionContainerStyleJson = json.optJSONObject("sectionContainerStyle");
        if (sectionContainerStyleJson != null) {
            // On a parse failure containerStyle stays null, a case MarketFragment.updateContent
            // handles.
            try {
                containerStyle = JSON.parseObject(sectionContainerStyleJson.toString(), SectionContainerStyle.class);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    /**
     * Counts update even when the array is null or empty. Positions are 1-based indexes within
     * this batch, so a second batch starts at 1 again. With three entries where the middle one has
     * no itemId, positions 1 and 3 are added and errSize is 1.
     */
    public void appendProducts(int currentCount, int totalCount, JSONArray json) {
        loadMore.setCounts(currentCount, totalCount);
        if (json == null || json.length() == 0) {
            return;
        }
        int errSize = 0;
        for (int i = 0; i < json.length(); i++) {
            ProductProtoData data = ProductProtoData.fromJson(json.optJSONObject(i));
            if (data != null) {
                products.add(data.setPosition(i + 1));
            } else {
                errSize++;
            }
        }
        HomeTraceUtil.trackLoadProduct(errSize);
    }

    public ArrayList<ProductProtoData> getProducts() {
        return products;
    }

    public JSONArray getSections() {
        return sections;
    }

    public JSONObject getRawJson() {
        return rawJson;
    }

    public ArrayList<FloatButtonData> getFloatButtons() {
        return floatButtons;
    }

    public SectionContainerStyle getContainerStyle() {
        return containerStyle;
    }

    /**
     * Resets the load-more counts along with the list, so hasMoreProducts is true again.
     */
    public void clearProducts() {
        products.clear();
        loadMore.reset();
    }

    public LoadMoreData getLoadMore() {
        return loadMore;
    }

    public boolean hasMoreProducts() {
        return loadMore.hasMore();
    }

    public ArrayList<ComponentDataWrapper> getComponents() {
        return components;
    }

    public void setComponents(ArrayList<ComponentDataWrapper> components) {
        this.components = components;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setWrapperAndHeader(ComponentDataWrapper wrapper, View headerView) {
        this.dataWrapper = wrapper;
        this.headerView = headerView;
    }

    public BottomLoadMoreData getBottomLoadMore() {
        return bottomLoadMore;
    }

    public String getPageId() {
        return pageId;
    }
}
