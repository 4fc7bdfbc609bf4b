/*
 * Scroll listener that shows the access$500 view while the list is at its top and hides it once
 * the first visible item is 2 or beyond. For example, scrolling down keeps the view shown through
 * item 1, and scrolling back keeps it hidden until item 0.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.taobao.android.detail.fragment.comment.DetailCommentFragment;

public class ScrollVisibilityListener implements AbsListView.OnScrollListener {

	final DetailCommentFragment fragment;
	public ScrollVisibilityListener(DetailCommentFragment detailCommentFragment) {
		this.fragment = detailCommentFragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// When the access$400 view has no children, there is nothing to judge and the callback
		// returns.
		if(DetailCommentFragment.access$400(fragment).getChildCount() == 0){
			return;
		}
		if(firstVisibleItem == 0){
			int v = DetailCommentFragment.access$500(fragment).getVisibility();
			// The current visibility is checked first, so setVisibility is called only on an
			// actual change.
			if(View.GONE == v){
				DetailCommentFragment.access$500(fragment).setVisibility(View.VISIBLE);
			}
		} else if(firstVisibleItem >= 2){
			int v = DetailCommentFragment.access$500(fragment).getVisibility();
			if(View.VISIBLE == v){
				DetailCommentFragment.access$500(fragment).setVisibility(View.GONE);
			}
		}
	}
}
