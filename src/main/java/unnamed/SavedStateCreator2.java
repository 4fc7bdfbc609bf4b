/*
 * Parcelable creator for PagerSlidingTabStrip.SavedState. createFromParcel builds a state through
 * its two-argument constructor with a null second argument, and newArray returns a typed array of
 * the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.tao.purchase.ui.widget.PagerSlidingTabStrip;

public final class SavedStateCreator2 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return createState(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newStateArray(size);
    }

    public PagerSlidingTabStrip.SavedState createState(Parcel source) {
        return new PagerSlidingTabStrip.SavedState(source, null);
    }

    public PagerSlidingTabStrip.SavedState[] newStateArray(int size) {
        return new PagerSlidingTabStrip.SavedState[size];
    }
}
