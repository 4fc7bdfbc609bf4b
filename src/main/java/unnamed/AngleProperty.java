/*
 * Lets an ObjectAnimator animate an ArcLoadingDrawable's rotation angle. It reads the value
 * through getAngle and writes it through setAngle, which also redraws the drawable.
 */
package unnamed;

import android.util.Property;

class AngleProperty extends Property<ArcLoadingDrawable, Float> {
	final ArcLoadingDrawable owner;

	AngleProperty(ArcLoadingDrawable owner, Class<Float> type, String name) {
		super(type, name);
		this.owner = owner;
	}

	@Override
	public Float get(ArcLoadingDrawable object) {
		return object.getAngle();
	}

	@Override
	public void set(ArcLoadingDrawable object, Float value) {
		object.setAngle(value);
	}
}
