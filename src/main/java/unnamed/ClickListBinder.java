/*
 * Attaches one click listener to a container that, on each tap, posts every EventSource in a list
 * to the event center in list order and then runs an optional callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 绑定click事件列表
 *
 */
public class ClickListBinder {

    public static void bindClickActions(Context context, View clickableContainer, List<EventSource> clickActions) {

        // A null container or a null or empty list returns without touching the view, so any
        // earlier listener stays in place.
        if (clickableContainer == null || clickActions == null || clickActions.isEmpty()) {
            return;
        }

        clickableContainer.setOnClickListener(new ClickListListener(context, clickActions));
    }

    public static interface ClickCallback {
        void onClicked(View view);
    }

    public static class ClickListListener implements View.OnClickListener {
        protected Context context;
        protected List<EventSource> actions;
        /**
         * Held weakly so the listener does not keep the callback alive; when it is null or its
         * target has been collected, the callback step is skipped.
         */
        protected WeakReference<ClickCallback> callbackRef;

        public ClickListListener(Context context, List<EventSource> actions) {
            this.context = context;
            this.actions = actions;
        }

        @Override
        public void onClick(View v) {
            //触发click行为
            if (actions == null || actions.isEmpty()) {
                return;
            }

            // Each event is posted separately, in list order, with no per-event callback.
            for (EventSource action : actions) {
                EventCenterManager.getEventCenter(this.context).postEvent(action);
            }

            //执行回调
            if (callbackRef != null && callbackRef.get() != null) {
                callbackRef.get().onClicked(v);
            }
        }
    }
}
