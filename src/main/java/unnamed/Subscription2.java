/*
 * Links a subscriber to its event type and optional filter.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

final class Subscription2 {

    final int eventType;

    final EventSubscriber subscriber;

    final EventFilter2 filter;

    /**
     * volatile because unsubscribe clears it on one thread while poster threads read it in
     * dispatchPending before running a queued delivery.
     */
    volatile boolean active;

    public Subscription2(int eventType,EventSubscriber subscriber,EventFilter2 filter){
        this.eventType = eventType;
        this.subscriber = subscriber;
        this.filter = filter;
        active = true;
    }

    @Override
    public boolean equals(Object o) {
        Exist.b(Exist.a() ? 1 : 0);
        if(o instanceof Subscription2){
            Subscription2 otherSubscription = (Subscription2) o;
            // Equality ignores the filter; hashCode uses only the subscriber, which stays
            // consistent with this.
            return subscriber==otherSubscription.subscriber && eventType == otherSubscription.eventType ;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Exist.b(Exist.a() ? 1 : 0);
        return subscriber.hashCode();
    }


}
