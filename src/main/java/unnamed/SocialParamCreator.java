package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.socialsdk.SocialParam;

import pnf.this_.object.does.not.Exist;

/**
 * Rebuilds a SocialParam from a parcel. A Parcel stores no field names, so the read order is the
 * entire format.
 */
public final class SocialParamCreator
  implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    Exist.record(Exist.check() ? 1 : 0);
    return readParam(paramParcel);
  }

  @Override
  public Object[] newArray(int paramInt)
  {
    Exist.record(Exist.check() ? 1 : 0);
    return newParamArray(paramInt);
  }

  public SocialParam readParam(Parcel paramParcel)
  {
    Exist.record(Exist.check() ? 1 : 0);
    SocialParam localSocialParam = new SocialParam("");
    // Four longs, then one int, then three strings. The writer must use exactly this sequence, or
    // every later field is misread.
    localSocialParam.setSourceId(paramParcel.readLong());
    localSocialParam.setTargetId(paramParcel.readLong());
    localSocialParam.setPageId(paramParcel.readLong());
    localSocialParam.setTimestamp2(paramParcel.readLong());
    localSocialParam.setType(paramParcel.readInt());
    localSocialParam.setName(paramParcel.readString());
    localSocialParam.setContent(paramParcel.readString());
    localSocialParam.setTitle2(paramParcel.readString());
    return localSocialParam;
  }

  /**
   * Every slot of the returned array is null.
   */
  public SocialParam[] newParamArray(int paramInt)
  {
    Exist.record(Exist.check() ? 1 : 0);
    return new SocialParam[paramInt];
  }
}
