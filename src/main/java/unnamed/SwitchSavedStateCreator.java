/*
 * Parcelable creator for Switch.SavedState. The Object-typed createFromParcel and newArray forward
 * to typed helpers, so callers get Switch.SavedState instances and arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.rey.material.widget.Switch;

import pnf.this_.object.does.not.Exist;

public final class SwitchSavedStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        Exist.b(Exist.a() ? 1 : 0);
        return createSavedState(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        Exist.b(Exist.a() ? 1 : 0);
        return newSavedStateArray(size);
    }

    public Switch.SavedState createSavedState(Parcel parcel) {
        Exist.b(Exist.a() ? 1 : 0);
        // Uses the two-argument constructor with null as its second argument. Reads must follow
        // the order in which the state was written.
        return new Switch.SavedState(parcel, null);
    }

    public Switch.SavedState[] newSavedStateArray(int size) {
        Exist.b(Exist.a() ? 1 : 0);
        // The array is sized exactly as requested, with all elements null.
        return new Switch.SavedState[size];
    }
}
