package com.taobao.android.detail.sdk.factory.manager;

import android.util.Pair;

import com.taobao.android.detail.sdk.factory.base.IEventFactory;
import com.taobao.android.detail.sdk.factory.impl.EventFactory;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ActionModel;
import com.taobao.android.trade.event.Event;

import java.util.ArrayList;

public class EventFactoryManager extends AbsFactoryManager<IEventFactory> {

    private ArrayList<Pair<Integer, IEventFactory>> factories = new ArrayList<Pair<Integer, IEventFactory>>();

    static {
        // The default EventFactory is registered at the mid priority 5. Later registrations can
        // rank above or below it.
        getInstance().registerFactory(new EventFactory(), 5);
    }

    public static EventFactoryManager getInstance() {
        return EventFactoryManager.InstanceHolder.instance;
    }

    private EventFactoryManager() {
    }

    public void registerFactory(IEventFactory eventFactory, int priority) {
        addFactory(eventFactory, priority, factories);
    }

    /**
     * Factories are tried in reverse list order, which is descending priority, so the highest priority
     * is asked first. The first non-null event wins, and null is returned if every factory declines.
     */
    public Event createEvent(ActionModel model, NodeBundle bundle) {
        for(int i = factories.size() - 1; i >= 0; i--) {
            Event event = factories.get(i).second.createEvent(model, bundle);
            if(event != null) {
                return event;
            }
        }
        return null;
    }

    /**
     * The holder class delays creating the singleton until getInstance is first called; class
     * initialization keeps this to a single instance.
     */
    static class InstanceHolder {
        private static final EventFactoryManager instance = new EventFactoryManager();
    }
}
