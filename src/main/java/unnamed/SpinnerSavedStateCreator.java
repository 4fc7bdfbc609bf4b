/*
 * Parcelable creator for Spinner.SavedState. The untyped interface methods delegate to typed
 * helpers that rebuild one state from a Parcel or allocate a typed array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.rey.material.widget.Spinner;

import pnf.this_.object.does.not.Exist;

public final class SpinnerSavedStateCreator implements Parcelable.Creator {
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

    public Spinner.SavedState createSavedState(Parcel parcel) {
        Exist.b(Exist.a() ? 1 : 0);
        // The constructor must read fields in the same order the state wrote them, or the values
        // shift.
        return new Spinner.SavedState(parcel);
    }

    public Spinner.SavedState[] newSavedStateArray(int size) {
        Exist.b(Exist.a() ? 1 : 0);
        // Every slot starts null, and a negative size throws NegativeArraySizeException.
        return new Spinner.SavedState[size];
    }
}
