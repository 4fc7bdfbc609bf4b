/*
 * Exposes a TBCircularProgressDrawable's current sweep angle as an android.util.Property, so an
 * animator can read and write it as a Float. get and set cast the target object they receive and
 * delegate to the typed helpers. Those helpers call getCurrentSweepAngle and setCurrentSweepAngle
 * on that target, not on the held drawable.
 */
package unnamed;

import android.util.Property;

import com.taobao.tao.sku.widget.base.uikit.material.TBCircularProgressDrawable;

import pnf.this_.object.does.not.Exist;

public class SweepAngleProperty extends Property {
    final TBCircularProgressDrawable drawable;

    public SweepAngleProperty(TBCircularProgressDrawable drawable, Class type, String name) {
        super(type, name);
        this.drawable = drawable;
    }

    @Override // android.util.Property
    public Object get(Object target) {
        Exist.b(Exist.a() ? 1 : 0);
        return getSweepAngle((TBCircularProgressDrawable) target);
    }

    @Override // android.util.Property
    public void set(Object target, Object value) {
        Exist.b(Exist.a() ? 1 : 0);
        // The value must be a non-null Float. Any other type fails the cast, and null fails at
        // floatValue.
        setSweepAngle((TBCircularProgressDrawable) target, (Float) value);
    }

    public Float getSweepAngle(TBCircularProgressDrawable object) {
        Exist.b(Exist.a() ? 1 : 0);
        return Float.valueOf(object.getCurrentSweepAngle());
    }

    public void setSweepAngle(TBCircularProgressDrawable object, Float value) {
        Exist.b(Exist.a() ? 1 : 0);
        object.setCurrentSweepAngle(value.floatValue());
    }
}
