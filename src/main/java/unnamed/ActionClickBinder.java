/*
 * Wires the first ActionVO of a list to a View as an Android click or long-click listener.
 * bindActions keeps only element 0 and passes it to bindAction, which picks the listener kind from
 * the action's type string. Both handler classes turn the ActionVO into an EventSource once, when
 * the listener is built, through EventFactory.fromAction. On each tap they post that same event,
 * plus the optional callback, to the event center for the stored context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.taobao.detail.domain.template.android.ActionVO;

import java.util.ArrayList;

/**
 * 绑定action click
 *
 */
public class ActionClickBinder {

    public static void bindAction(Context context, View targetView, ActionVO targetAction, EventHandler callback) {

        // A null view returns silently; the action itself is not checked and is read right after.
        if (targetView == null) {
            return;
        }

        // A null or empty type counts as a plain click. Any type other than onClick or onLongClick
        // binds nothing. Example: type "onLongClick" sets only a long-click listener.
        if (TextUtils.isEmpty(targetAction.type) || "onClick".equals(targetAction.type)) {
            targetView.setOnClickListener(new ClickActionHandler(context, targetAction, callback));
        } else if ("onLongClick".equals(targetAction.type)) {
            targetView.setOnLongClickListener(new LongClickActionHandler(context, targetAction, callback));
        }
    }

    public static void bindActions(Context context, View targetView, ArrayList<ActionVO> targetActions) {
        // Same as the four-argument form with no callback.
        bindActions(context, targetView, targetActions, null);
    }

    public static void bindActions(Context context, View targetView, ArrayList<ActionVO> targetActions, EventHandler callback) {

        // A null or empty list leaves the view's current listeners untouched.
        if (targetActions == null || targetActions.isEmpty()) {
            //不需要绑定
            return;
        }

        // 只绑定第一个action
        bindAction(context, targetView, targetActions.get(0), callback);
    }
    
    /**
     * Context, converted event and callback are fixed at construction, so later edits to the
     * ActionVO never reach the posted event.
     */
    static abstract class ActionHandlerBase {
        protected Context context;
        protected EventSource action;
        protected EventHandler callback;

        public ActionHandlerBase(Context context, ActionVO action, EventHandler callback) {
            this.context = context;
            this.action = EventFactory.fromAction(action);
            this.callback = callback;
        }
    }
    
    static class ClickActionHandler extends ActionHandlerBase implements View.OnClickListener {
        public ClickActionHandler(Context context, ActionVO action, EventHandler callback) {
            super(context, action, callback);
        }

        @Override
        public void onClick(View v) {
            EventCenterManager.getEventCenter(context).postEvent(action, callback);
        }
    }
    
    static class LongClickActionHandler extends ActionHandlerBase implements View.OnLongClickListener {
        public LongClickActionHandler(Context context, ActionVO action, EventHandler callback) {
            super(context, action, callback);
        }

        @Override
        public boolean onLongClick(View v) {
            EventCenterManager.getEventCenter(context).postEvent(action, callback);
            // Returning true consumes the long press, so the view does not also treat it as an
            // ordinary click.
            return true;
        }
    }
}
