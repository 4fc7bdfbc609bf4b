/*
 * Gives each thread its own new EventCenter.PostingState on first get, so the queues and flags of
 * threads posting at once never mix; owner records the center it serves.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class EventStateThreadLocal extends ThreadLocal<EventCenter.PostingState> {

    final EventCenter owner;

    EventStateThreadLocal(EventCenter center){
        this.owner = center;
    }

    @Override
    protected EventCenter.PostingState initialValue() {
        Exist.b(Exist.a() ? 1 : 0);
        return createState();
    }


    protected EventCenter.PostingState createState(){
        Exist.b(Exist.a() ? 1 : 0);
        return new EventCenter.PostingState();
    }
}
