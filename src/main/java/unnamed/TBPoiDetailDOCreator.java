/*
 * Parcelable.Creator for TBPoiDetailDO. createFromParcel builds the object through its (Parcel,
 * null) constructor, and newArray returns an array of i null slots. The typed helpers avoid Object
 * casts.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.location.common.TBPoiDetailDO;

public final class TBPoiDetailDOCreator
        implements Parcelable.Creator
{

    public TBPoiDetailDOCreator()
    {
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return newPoiDetail(parcel);
    }

    public TBPoiDetailDO newPoiDetail(Parcel parcel)
    {
        return new TBPoiDetailDO(parcel, null);
    }

    public TBPoiDetailDO[] newPoiDetailArray(int i)
    {
        return new TBPoiDetailDO[i];
    }

    @Override
    public Object[] newArray(int i)
    {
        return newPoiDetailArray(i);
    }
}
