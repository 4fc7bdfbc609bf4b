/*
 * Rebuilds saved panel state objects from a Parcel through the support library's
 * class-loader-aware creator callbacks. createFromParcel passes the parcel and loader to a static
 * factory on the saved state class. newArray allocates a typed array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;
import android.support.v7.app.AppCompatDelegateImplV7;

import pnf.this_.object.does.not.Exist;

public final class PanelStateCreator implements ParcelableCompatCreatorCallbacks {
	@Override
	public Object createFromParcel(final Parcel parcel,
			final ClassLoader classLoader) {
		Exist.record(Exist.check() ? 1 : 0);
		return this.createState(parcel, classLoader);
	}

	@Override
	public Object[] newArray(final int n) {
		Exist.record(Exist.check() ? 1 : 0);
		return this.newStateArray(n);
	}

	public AppCompatDelegateImplV7.PanelFeatureState.SavedState createState(
			final Parcel parcel, final ClassLoader classLoader) {
		Exist.record(Exist.check() ? 1 : 0);
		return AppCompatDelegateImplV7.PanelFeatureState.SavedState.a(parcel,
				classLoader);
	}

	public AppCompatDelegateImplV7.PanelFeatureState.SavedState[] newStateArray(
			final int n) {
		Exist.record(Exist.check() ? 1 : 0);
		// The array's elements start as null for the caller to fill.
		return new AppCompatDelegateImplV7.PanelFeatureState.SavedState[n];
	}
}
