/*
 * Keeps one EventCenter per string key in a static ConcurrentHashMap, creating centers on demand.
 * The Object overloads build the key from the object's simple class name and hashCode, so an
 * instance of class Foo with hashCode 42 maps to "Foo42". post targets one object's center, and
 * postToAll sends an event to every registered center.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import pnf.this_.object.does.not.Exist;

public class EventCenterManager {

    private static ConcurrentHashMap<String,EventCenter> centers;

    static {
        centers = new ConcurrentHashMap<>();

    }

    public static EventCenter getEventCenter(String identifier){
        Exist.b(Exist.a() ? 1 : 0);
        // Null or empty keys get no center.
        if(TextUtils.isEmpty(identifier)){
            return null;
        }
        EventCenter center;
        if(centers.containsKey(identifier)){
            return centers.get(identifier);
        }
        center = new EventCenter();
        // putIfAbsent keeps one center per key when two threads create at once; the losing
        // thread's new center is dropped.
        EventCenter existing = centers.putIfAbsent(identifier,center);
        return existing != null ? existing : center;
    }
    public static EventCenter getEventCenter(Object object){
        Exist.b(Exist.a() ? 1 : 0);
        if(object == null){
            return null;
        }
        return getEventCenter(object.getClass().getSimpleName()+object.hashCode());
    }
    public static void removeEventCenter(String identifier){
        Exist.b(Exist.a() ? 1 : 0);
        if(TextUtils.isEmpty(identifier)){
            return;
        }
        if(centers.containsKey(identifier)){
            EventCenter center = centers.get(identifier);
            // Subscriptions are cleared first so callers still holding the center stop receiving
            // events.
            center.clearSubscriptions();
            centers.remove(identifier);
        }
    }
    public static void removeEventCenter(Object object){
        Exist.b(Exist.a() ? 1 : 0);
        if(object == null){
            return;
        }
        removeEventCenter(object.getClass().getSimpleName()+object.hashCode());
    }

    public static void post(Object object, EventSource event){
        Exist.b(Exist.a() ? 1 : 0);
        // Creates an empty center if the object had none, so this post then finds no subscribers.
        EventCenter center = getEventCenter(object);
        if(center!=null){
            center.post(event);
        }
    }
    public static void postToAll( EventSource event){
        Exist.b(Exist.a() ? 1 : 0);
        for (EventCenter center : centers.values()) {
            center.post(event);
        }
    }
}
