/*
 * Forwards at most one event per interval to a downstream callback. The interval start is kept in
 * holder.lastEvent, so callbacks sharing a holder share the throttle window.
 */
package unnamed;

class ThrottleCallback extends UuidIdentityProvider {

        final ApiCallback downstream;
        final GravityApi holder;

        ThrottleCallback(GravityApi holder,ApiCallback delegate) {
            this.holder = holder;
            downstream = delegate;
        }

        @Override
        public void onEvent(EventData event) {
            /**
             * holder.lastEvent 记录区间起点；
             * 当前事件与其时间差达到 intervalMs 时才向下游分发，并重置起点
             */
            if (holder.lastEvent == null) {
                holder.lastEvent = event;
            }
            // With intervalMs 1000 and a start at t=5000, an event at 5600 is dropped and one at
            // 6000 is forwarded. Clearing the start lets the next event open a new window.
            if ((event.getInfo().getTimestamp() - holder.lastEvent.getInfo().getTimestamp()) >= holder.intervalMs) {
                EventCollector eventCollector = new EventCollector(this, event);
                downstream.onEvent(holder.buildEvent(eventCollector));
                holder.lastEvent = null;
            }
        }
    }
