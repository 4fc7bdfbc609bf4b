/*
 * Lets an ObjectAnimator animate an ArcLoadingDrawable's sweep angle. It reads through
 * getSweepAngle and writes through setSweepAngle, which also redraws.
 */
package unnamed;

import android.util.Property;

class ArcProperty extends Property<ArcLoadingDrawable, Float> {
	final ArcLoadingDrawable owner;

	ArcProperty(ArcLoadingDrawable owner, Class<Float> type, String name) {
		super(type, name);
		this.owner = owner;
	}

	@Override
	public Float get(ArcLoadingDrawable object) {
		return object.getSweepAngle();
	}

	@Override
	public void set(ArcLoadingDrawable object, Float value) {
		object.setSweepAngle(value);
	}
}
