/*
 * Keeps one shared list of action factories and turns an ActionModel plus detail data into an
 * EventSource by asking each factory in turn. The static initializer registers
 * DefaultActionFactory with priority 5 when the class first loads, before getInstance returns to
 * any outside caller. Where a later factory lands in the list is decided by addWithPriority.
 */
package unnamed;

import android.util.Pair;

import com.taobao.android.detail.sdk.factory.manager.AbsFactoryManager;
import com.taobao.android.detail.sdk.model.template.ActionModel;

import java.util.ArrayList;

public class ActionFactoryManager extends AbsFactoryManager<ActionFactory> {
    private ArrayList<Pair<Integer, ActionFactory>> factories = new ArrayList<>();

    private ActionFactoryManager() {
    }

    private static class InstanceHolder {
        private static final ActionFactoryManager INSTANCE = new ActionFactoryManager();
    }

    public static ActionFactoryManager getInstance() {
        return ActionFactoryManager.InstanceHolder.INSTANCE;
    }

    static {
        getInstance().registerFactory(new DefaultActionFactory(), 5);
    }

    public void registerFactory(ActionFactory factory, int priority) {
        addWithPriority(factory, priority, factories);
    }

    /**
     * Scans from index 0 upward and returns the first non-null EventSource. If the list is empty
     * or every factory answers null, the result is null.
     */
    public EventSource createAction(ActionModel m, DetailModel data) {
        for (Pair<Integer, ActionFactory> pair : factories) {
            EventSource action = pair.second.createAction(m, data);
            if (action != null) {
                return action;
            }
        }
        return null;
    }
}
