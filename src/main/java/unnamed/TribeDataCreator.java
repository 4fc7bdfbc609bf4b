/*
 * Parcelable.Creator that rebuilds AtmTribeDataManager.TribeData objects from a Parcel. The
 * untyped interface methods delegate to typed helpers, so callers get TribeData instances and
 * TribeData arrays even through the Object signatures.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;

import pnf.this_.object.does.not.Exist;

public final class TribeDataCreator implements Parcelable.Creator {
	
	@Override
	public Object createFromParcel(Parcel source) {
		Exist.b(Exist.a() ? 1 : 0);
		return createTribeData(source);
	}

	@Override
	public Object[] newArray(int size) {
		Exist.b(Exist.a() ? 1 : 0);
		return newTribeDataArray(size);
	}
	
	public AtmTribeDataManager.TribeData createTribeData(Parcel source) {
		Exist.b(Exist.a() ? 1 : 0);
		// How fields are read is up to TribeData's Parcel constructor, which must match how the
		// object was written.
		return new AtmTribeDataManager.TribeData(source);
	}

	public AtmTribeDataManager.TribeData[] newTribeDataArray(int size) {
		Exist.b(Exist.a() ? 1 : 0);
		// Every element starts as null until the caller fills it.
		return new AtmTribeDataManager.TribeData[size];
	}
}
