/*
 * Callback fired by LoadMoreItem each time the load-more row is rendered.
 */
package unnamed;

public interface LoadMoreListener {
  void onLoadMore();
}
