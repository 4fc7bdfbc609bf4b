package unnamed;

/**
 * Sends at most one request per window. A window opens with its first event and closes with the
 * first event at least parent.threshold later.
 */
class ThrottleSubscriber extends UuidIdentityProvider {
    final GyroscopePromotionApi parent;
    final ApiCallback target;

    ThrottleSubscriber(GyroscopePromotionApi parent, ApiCallback target) {
        this.parent = parent;
        this.target = target;
    }

    @Override
    public void onEvent(EventData event) {
        //record the first event
        if (parent.firstEvent == null) {
            parent.firstEvent = event;
        }

        //judge whether to trigger or not
        long diffMills = event.getInfo().getTimestamp() - parent.firstEvent.getInfo().getTimestamp();

        //fire event
        if (diffMills >= parent.threshold) {//if delta time greater than threshold, then fire event
            //construct position params
            PositionParams params = new PositionParams(this, event);

            //update event
            target.onResult(parent.buildRequest(params));

            //reset first event to null
            parent.firstEvent = null;
        }
    }
}
