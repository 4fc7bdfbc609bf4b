/*
 * Holds four paging-footer prompts: pull, release, loading, last page.
 */
package unnamed;

public class LoadMoreTexts {
    public static final String[] loadMoreTexts = new String[] { "上拉查看下一页", "松手加载下一页", "正在加载中...", "已经是最后一页" };
}
