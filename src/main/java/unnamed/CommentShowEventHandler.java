/*
 * Forwards a rate-keyword event to the already open comment fragment by calling its show method
 * with the keyword's name, or with null when the item carries no keyword. The activity is held
 * weakly, so a collected activity yields failure, while a missing or uninitialised fragment is
 * treated as success.
 */
package unnamed;

import com.taobao.android.detail.fragment.comment.DetailCommentFragment;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

import java.lang.ref.WeakReference;

public class CommentShowEventHandler implements EventSubscriber {
    private WeakReference<DetailActivity> activityRef;

    public CommentShowEventHandler(DetailActivity activity) {
        activityRef = new WeakReference<DetailActivity>(activity);
    }

    @Override
    public EventResult handleEvent(EventSource eventSource) {
        return handleCommentShow((RateKeywordItem) eventSource);
    }

    public EventResult handleCommentShow(RateKeywordItem item) {
        DetailActivity activity = activityRef.get();
        if (activity == null) {
            return ResultType.FAILURE;
        }

        DetailCommentFragment comment = activity.getController().commentFragment;
        // Events arriving before CommentOpenEventHandler creates the fragment, or before it
        // finishes initialising, are dropped rather than queued.
        if (comment== null || !comment.isFragmentInited()) {
            return ResultType.SUCCESS;
        }
        String keywordName = item.keyword == null ? null : item.keyword.name;
        comment.show(keywordName);
        return ResultType.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
