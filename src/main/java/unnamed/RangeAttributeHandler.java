/*
 * Handles a range event for the outer module. It reads "range" and "max_range" as floats and
 * checks the module's stored value against max_range. It then wraps both values in a RangeUpdate,
 * runs it through outer.process and hands the result to the callback.
 */
package unnamed;

class RangeAttributeHandler extends UuidIdentityProvider {
	final RangeModule outer;final ApiCallback sink;

	RangeAttributeHandler(
			final RangeModule module, final ApiCallback callback) {
		outer = module;sink = callback;
	}

	@Override
	public void onRange(final EventData e) {
		float rangeLimit  = e.getFloat("range");
		float rangeBottom = e.getFloat("max_range");
		// set the stored range to the maximum when unset or above it
		if (RangeModule.access$5700(outer) == 0.0F || RangeModule.access$5700(outer) > rangeBottom)
			RangeModule.access$5800(outer, rangeBottom);

		sink.onResult(outer.process(new RangeUpdate(this, rangeLimit, rangeBottom)));
	}
}
