/*
 * Parcelable.Creator for TBLocationOption. createFromParcel builds the object through its (Parcel,
 * null) constructor, and newArray returns an array of i null slots. The typed helpers let callers
 * avoid the Object casts.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.location.common.TBLocationOption;

public final class TBLocationOptionCreator
        implements Parcelable.Creator
{

    public TBLocationOptionCreator()
    {
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return newLocationOption(parcel);
    }

    public TBLocationOption newLocationOption(Parcel parcel)
    {
        return new TBLocationOption(parcel, null);
    }

    public TBLocationOption[] newLocationOptionArray(int i)
    {
        return new TBLocationOption[i];
    }

    @Override
    public Object[] newArray(int i)
    {
        return newLocationOptionArray(i);
    }
}
