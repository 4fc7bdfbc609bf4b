/*
 * Holds one tag's filter and subscriber; a null filter lets every event reach the subscriber.
 */
package unnamed;

class Subscription {

    public String tag;
    public EventFilter filter;
    public Subscriber subscriber;

    public Subscription(String tag, EventFilter filter, Subscriber subscriber) {
        this.tag = tag;
        this.filter = filter;
        this.subscriber = subscriber;
    }
}
