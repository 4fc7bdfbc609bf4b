/*
 * Turns pairs of sensor events into a shake speed for a ShakeSensor. The first event is stored; a
 * later one at least minInterval after it yields a speed that goes out through the callback, and
 * the stored event is then cleared.
 */
package unnamed;

class MotionSensorListener extends UuidIdentityProvider {
    final ShakeSensor shakeSensor;
    final ApiCallback apiCallback;

    MotionSensorListener(ShakeSensor shakeSensor, ApiCallback apiCallback) {
        this.shakeSensor = shakeSensor;
        this.apiCallback = apiCallback;
    }

    @Override
    public void onSensorChanged(EventData event) {
        if (this.shakeSensor.lastEvent == null) {
            this.shakeSensor.lastEvent = event;
            return;
        }

        long interval = event.getInfo().getTime() - shakeSensor.lastEvent.getInfo().getTime();
        // Events that arrive sooner are dropped, and the stored event stays as the reference.
        if (interval >= this.shakeSensor.minInterval) {
            // Speed is the straight-line distance between the two x, y, z readings divided by the
            // interval, times 10000; for example, differences 3, 4 and 0 over an interval of 100
            // give 5 / 100 * 10000 = 500.
            double speed = ((Math.sqrt((double) ((((event.getFloat("x") - this.shakeSensor.lastEvent.getFloat("x")) * (event.getFloat("x") - this.shakeSensor.lastEvent.getFloat("x"))) + ((event.getFloat("y") - this.shakeSensor.lastEvent.getFloat("y")) * (event.getFloat("y") - this.shakeSensor.lastEvent.getFloat("y")))) + ((event.getFloat("z") - this.shakeSensor.lastEvent.getFloat("z")) * (event.getFloat("z") - this.shakeSensor.lastEvent.getFloat("z")))))) / interval) * 10000.0d;

            ShakeParams params = new ShakeParams(this, speed);
            this.apiCallback.onResult(this.shakeSensor.createEvent(params));
            this.shakeSensor.lastEvent = null;
        }
    }
}
