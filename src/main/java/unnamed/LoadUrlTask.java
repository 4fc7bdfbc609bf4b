/*
 * Runnable that holds a fragment and a URL and, when run, passes that URL to the fragment through
 * access$200. The URL is fixed at construction.
 */
package unnamed;

import com.taobao.android.detail.fragment.comment.DetailCommentFragment;

public class LoadUrlTask implements Runnable {

    final DetailCommentFragment fragment;
	final String url;
	public LoadUrlTask(DetailCommentFragment detailCommentFragment, String commentUrl) {
		this.fragment = detailCommentFragment;
		this.url = commentUrl;
	}

	@Override
    public void run() {
        DetailCommentFragment.access$200(fragment, url);
    }
}
