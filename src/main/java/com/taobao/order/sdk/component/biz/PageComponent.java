/*
 * Reads paging counters from a component and derives whether more pages follow and which page
 * comes next. The total, current page and page size are bound once from "fields" into a cached
 * PageField bean. Each counter reads 0 when fields are missing.
 */
package com.taobao.order.sdk.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.order.sdk.component.Component;

/**
 * 分页组件
 */
public class PageComponent extends Component {

    private PageField mPageField;

    public PageComponent() {

    }

    public PageComponent(JSONObject component) {
        super(component);
    }

    public PageField getPageField() {
        if (mPageField == null) {
            mPageField = mData.getObject("fields", PageField.class);
        }
        return mPageField;
    }

    public long getTotalNumber() {
        return getPageField() == null ? 0 : mPageField.totalNumber;
    }

    public long getCurrentPage() {
        return getPageField() == null ? 0 : mPageField.currentPage;
    }

    public long getPageSize() {
        return getPageField() == null ? 0 : mPageField.pageSize;
    }

    public boolean hasNextPage() {
        // With pageSize 20 and currentPage 2, 40 items are covered: a totalNumber of 45 gives
        // true, while 40 gives false. Missing fields make the test 0 < 0, so the result is false.
        return getPageSize() * getCurrentPage() < getTotalNumber();
    }

    public boolean isFirstPage() {
        // Treats pages as starting at 1. When the fields object is missing the page reads 0, so it
        // is not the first page.
        return getCurrentPage() == 1;
    }

    public long getNextPage(){
        // Returns 1 when fields are missing, since the current page then reads 0.
        return getCurrentPage() + 1;
    }

    @Override
    public String toString() {
        return super.toString() + " - PageComponent [, totalNumber=" + getTotalNumber() + ", currentPage=" + getCurrentPage() + ", pageSize=" + getPageSize() + "]";
    }

    public static class PageField {

        @JSONField(name = "totalNumber")
        public long totalNumber;

        @JSONField(name = "currentPage")
        public long currentPage;

        @JSONField(name = "pageSize")
        public long pageSize;
    }
}
