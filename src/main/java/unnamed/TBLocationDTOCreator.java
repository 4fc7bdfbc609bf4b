/*
 * Parcelable.Creator for TBLocationDTO. createFromParcel builds the object through its (Parcel,
 * null) constructor, and newArray returns an array of i null slots. The typed helpers let callers
 * avoid the Object casts.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.location.common.TBLocationDTO;

/**
 * Creator
 */
public final class TBLocationDTOCreator
        implements Parcelable.Creator
{

    public TBLocationDTOCreator()
    {
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return newLocationDTO(parcel);
    }

    public TBLocationDTO newLocationDTO(Parcel parcel)
    {
        return new TBLocationDTO(parcel, null);
    }

    public TBLocationDTO[] newLocationDTOArray(int i)
    {
        return new TBLocationDTO[i];
    }

    @Override
    public Object[] newArray(int i)
    {
        return newLocationDTOArray(i);
    }
}
