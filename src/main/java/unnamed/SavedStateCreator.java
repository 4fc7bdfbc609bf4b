/*
 * Rebuilds the vertical pager's saved state from a parcel and allocates typed arrays of it. Each
 * callback delegates to a public helper method.
 */
package unnamed;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

import com.taobao.android.detail.view.widget.main.viewpager.VerticalViewPager;

/**
 * Callbacks for creating {@link VerticalViewPager.SavedState} instances from a parcel.
 */
 public final class SavedStateCreator implements ParcelableCompatCreatorCallbacks<VerticalViewPager.SavedState> {
      @Override
      public VerticalViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
          // The loader is passed unchanged to the SavedState constructor.
          return createSavedState(in, loader);
      }

      @Override
      public VerticalViewPager.SavedState[] newArray(int size) {
          return newSavedStateArray(size);
      }

      public VerticalViewPager.SavedState createSavedState(Parcel in, ClassLoader loader) {
          return new VerticalViewPager.SavedState(in, loader);
      }

      public VerticalViewPager.SavedState[] newSavedStateArray(int size) {
          // Returns an array of size slots that all start as null.
          return new VerticalViewPager.SavedState[size];
      }
  }
