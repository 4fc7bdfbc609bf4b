/*
 * Shows the already-created comment fragment when a comment-view event arrives, passing along the
 * rate keyword's text when the event carries one.
 */
package com.taobao.android.detail.event.subscriber.comment;

import com.pnf.dex2jar2;
import com.taobao.android.detail.fragment.comment.DetailCommentFragment;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.comment.OpenCommentViewEvent;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

import java.lang.ref.WeakReference;

public class OpenCommentViewSubscriber implements EventSubscriber {
    /**
     * A weak reference lets the activity be garbage-collected while this subscriber is still
     * registered. Handling an event after that returns FAILURE.
     */
    private WeakReference<DetailActivity> activityRef;

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    public OpenCommentViewSubscriber(DetailActivity activity) {
        activityRef = new WeakReference<DetailActivity>(activity);
    }

    @Override
    public EventResult handleEvent(Event event) {
        return openCommentView((OpenCommentViewEvent) event);
    }

    public EventResult openCommentView(OpenCommentViewEvent event) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        DetailActivity activity = activityRef.get();
        if (activity == null) {
            return DetailEventResult.FAILURE;
        } else {
            DetailCommentFragment rateFragment = activity.getController().commentFragment;
            // A fragment that is not yet created or not yet initialised is skipped and the result
            // is still SUCCESS, so a tap before setup shows nothing.
            if (rateFragment != null && rateFragment.isFragmentInited()) {
                // With no keyword the fragment is shown with null text.
                rateFragment.show(event.rateKeyword == null ? null : event.rateKeyword.text);
            }
            return DetailEventResult.SUCCESS;
        }
    }
}
