/*
 * Holds four fixed Chinese paging labels: pull up for the next page, release to load it, loading,
 * and already on the last page.
 */
package unnamed;

/**
 * 分页信息文案
 */
public class PagingMessages {
    public static final String[] messages = new String[] { "上拉查看下一页",
            "松手加载下一页", "正在加载中...", "已经是最后一页" };
}
