/*
 * Android Property adapter that lets an ObjectAnimator read and write a CircularProgressDrawable's
 * angle as a boxed Float.
 */
package unnamed;

import android.util.Property;

import pnf.this_.object.does.not.Exist;

class AngleProperty2 extends Property<CircularProgressDrawable, Float> {
    final CircularProgressDrawable drawable;

    AngleProperty2(CircularProgressDrawable circularProgressDrawable, Class<Float> type, String name) {
        super(type, name);
        this.drawable = circularProgressDrawable;
    }

    @Override
    public Float get(CircularProgressDrawable object) {
        Exist.b(Exist.a() ? 1 : 0);
        // Boxes the primitive angle because Property works with Float; the animator passes its
        // target drawable in as object.
        return Float.valueOf(object.getAngle());
    }

    @Override
    public void set(CircularProgressDrawable object, Float value) {
        Exist.b(Exist.a() ? 1 : 0);
        object.setAngle(value.floatValue());
    }
}
