/*
 * Parcel creator callbacks for VerticalViewPager.SavedState: one builds a state from a Parcel with
 * the given class loader, the other allocates typed arrays. The Object-returning interface methods
 * delegate to the typed ones.
 */
package unnamed;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

import com.taobao.cun.ui.VerticalViewPager;

public final class SavedStateCreator3 implements ParcelableCompatCreatorCallbacks {
    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        return createSavedState(in, loader);
    }

    @Override
    public Object[] newArray(int size) {
        return newSavedStateArray(size);
    }

    public VerticalViewPager.SavedState createSavedState(Parcel in, ClassLoader loader) {
        return new VerticalViewPager.SavedState(in, loader);
    }

    public VerticalViewPager.SavedState[] newSavedStateArray(int size) {
        // The slots start as null, to be filled by the caller.
        return new VerticalViewPager.SavedState[size];
    }
}
