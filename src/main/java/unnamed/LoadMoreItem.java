/*
 * List footer row whose rendering itself triggers paging: each time inflateItem builds or rebinds
 * the view, it calls the listener's onLoadMore.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LoadMoreItem extends AdapterItem<LoadMoreListener> {
  public LoadMoreItem(LoadMoreListener listener) {
    super(listener);
  }

  @Override
  public View inflateItem(LayoutInflater inflater, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.search_result_load_more, null);
    }
    // Forces the progress view to redraw on every bind, including when a recycled view is reused.
    convertView.findViewById(R.id.progress).invalidate();
    if (data != null) {
      data.onLoadMore();
    }
    return convertView;
  }
}
