/*
 * Parcelable creator that restores TimePicker.SavedState from a Parcel and allocates arrays of it.
 * The generic interface methods delegate to the typed ones.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.rey.material.widget.TimePicker;

import pnf.this_.object.does.not.Exist;

public final class TimePickerSavedStateCreator implements Parcelable.Creator {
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

    public TimePicker.SavedState createSavedState(Parcel parcel) {
        // Passes null as the second constructor argument. Fields must be read back in the order
        // they were written.
        return new TimePicker.SavedState(parcel, null);
    }

    public TimePicker.SavedState[] newSavedStateArray(int size) {
        Exist.b(Exist.a() ? 1 : 0);
        return new TimePicker.SavedState[size];
    }
}
