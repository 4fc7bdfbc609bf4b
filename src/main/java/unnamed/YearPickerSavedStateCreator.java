/*
 * Parcelable creator for YearPicker.SavedState. createFromParcel and newArray delegate to typed
 * helpers that build one state or a null-filled array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.rey.material.widget.YearPicker;

import pnf.this_.object.does.not.Exist;

public final class YearPickerSavedStateCreator implements Parcelable.Creator {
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

    public YearPicker.SavedState createSavedState(Parcel parcel) {
        Exist.b(Exist.a() ? 1 : 0);
        // The second constructor argument is null. The Parcel must be read in write order.
        return new YearPicker.SavedState(parcel, null);
    }

    public YearPicker.SavedState[] newSavedStateArray(int size) {
        Exist.b(Exist.a() ? 1 : 0);
        // A negative size throws NegativeArraySizeException, and every slot starts null.
        return new YearPicker.SavedState[size];
    }
}
