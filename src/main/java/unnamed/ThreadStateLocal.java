/*
 * ThreadLocal that gives each thread a new EventBus2.DispatchState on its first get, so
 * EventBus2.post finds an empty queue on a thread's first post.
 */
package unnamed;

/**
 * 线程状态
 */
class ThreadStateLocal extends ThreadLocal {

    final EventBus2 owner;

    ThreadStateLocal(EventBus2 owner) {
        this.owner = owner;
    }

    @Override
    protected Object initialValue() {
        return createState();
    }

    protected EventBus2.DispatchState createState() {
        return new EventBus2.DispatchState();
    }
}
