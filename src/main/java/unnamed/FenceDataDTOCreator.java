/*
 * Parcelable creator that rebuilds FenceDataDTO objects by handing the Parcel to a FenceDataDTO
 * constructor, and allocates typed arrays of them. The untyped createFromParcel and newArray
 * overrides forward to the typed readFromParcel and createArray methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.fence.common.FenceDataDTO;

import pnf.this_.object.does.not.Exist;

public final class FenceDataDTOCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.readFromParcel(parcel);
    }

    public final FenceDataDTO readFromParcel(Parcel parcel) {
        Exist.mark(Exist.check() ? 1 : 0);
        return new FenceDataDTO(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.createArray(size);
    }

    public final FenceDataDTO[] createArray(int size) {
        Exist.mark(Exist.check() ? 1 : 0);
        return new FenceDataDTO[size];
    }
}
