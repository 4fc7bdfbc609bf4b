/*
 * Reads paging state from the component's "fields" JSON. From it, the class works out whether
 * another page exists and which page comes next.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

/**
 *         订单分页组件
 */
public class PageComponent extends Component {

    /**
     * Counts are longs. Keys missing from the JSON leave these at 0 and false.
     */
    public static class PageField {
        public long totalNumber;
        public long currentPage;
        public long pageSize;
        public long prefetchCount; // 需要分页预拉取的item个数
        public boolean queryForTitle;// 是否和查询title相关
    }

    private PageField pageField;

    public PageComponent() {
    }

    public PageComponent(JSONObject data) {
        super(data);
    }

    public PageField getPageField() {
        if (pageField == null) {
            pageField = data.getObject("fields", PageField.class);
        }
        return pageField;
    }

    public long getTotalNumber() {
        return getPageField() == null ? 0 : pageField.totalNumber;
    }

    public long getCurrentPage() {
        return getPageField() == null ? 0 : pageField.currentPage;
    }

    public long getPageSize() {
        return getPageField() == null ? 0 : pageField.pageSize;
    }

    public boolean queryForTitle() {
        return getPageField() == null ? false : pageField.queryForTitle;
    }

    public long getTitlePrefetchCount() {
        return getPageField() == null ? 0 : pageField.prefetchCount;
    }

    /**
     * In title-query mode, a positive prefetch count alone decides. Otherwise more pages exist
     * while pageSize × currentPage is below the total. For example, 20 × 2 = 40 < 45 gives true,
     * and 20 × 3 = 60 gives false. With no binding, 0 < 0 gives false.
     */
    public boolean hasNextPage() {
        if (queryForTitle()) {
            return getTitlePrefetchCount() > 0;
        }
        return getPageSize() * getCurrentPage() < getTotalNumber();
    }

    /**
     * 是否是第一页
     */
    public boolean isFirstPage() {
        return getCurrentPage() == 1;
    }

    /**
     * Without a binding the current page reads 0, so this gives 1, and isFirstPage gives false.
     */
    public long getNextPage() {
        return getCurrentPage() + 1;
    }

    @Override
    public String toString() {
        return super.toString() + " - PageComponent [, totalNumber=" + getTotalNumber() + ", currentPage=" + getCurrentPage() + ", pageSize=" + getPageSize() + "]";
    }

}
