package unnamed;

/**
 * A listener that forwards at most one mapped event per time period.
 */
class ThrottledListener extends EventListener {
    final LinearAccelerationModule state;
    final ApiCallback listener;
    ThrottledListener(LinearAccelerationModule state, ApiCallback listener) {
        this.state = state;
        this.listener = listener;
    }
    
    @Override
    public void onEvent(EventData event) {
        // With an interval above zero, the event that opens a period only marks its start.
        if (state.periodStart == null) { // Start of a new time period.
            state.periodStart = event;
        }

        // Example: interval 100 and start 1000. An event at 1050 is dropped; one at 1100 is
        // emitted.
        if (event.getInfo().getTimestamp() - state.periodStart.getInfo().getTimestamp() >= state.interval) {
            CoordinateMapProvider mappedDate = new CoordinateMapProvider(this, event);
            listener.emit(state.transform(mappedDate));
            state.periodStart = null; // Reset for the next period.
        }
    }
}
