/*
 * Android Property adapter that lets an ObjectAnimator read and write a CircularProgressDrawable's
 * arc value as a boxed Float.
 */
package unnamed;

import android.util.Property;

import pnf.this_.object.does.not.Exist;

class ArcProperty2 extends Property<CircularProgressDrawable, Float> {
    final CircularProgressDrawable drawable;

    ArcProperty2(CircularProgressDrawable circularProgressDrawable, Class<Float> type, String name) {
        super(type, name);
        this.drawable = circularProgressDrawable;
    }

    @Override
    public Float get(CircularProgressDrawable object) {
        Exist.b(Exist.a() ? 1 : 0);
        // Autoboxing turns getArc's float into the Float result.
        return object.getArc();
    }

    @Override
    public void set(CircularProgressDrawable object, Float value) {
        Exist.b(Exist.a() ? 1 : 0);
        // The value is unboxed with floatValue, so a null value throws NullPointerException.
        object.setArc(value.floatValue());
    }
}
