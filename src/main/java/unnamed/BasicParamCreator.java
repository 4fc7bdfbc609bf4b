package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.socialsdk.core.BasicParam;

import pnf.this_.object.does.not.Exist;

public final class BasicParamCreator
  implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    Exist.b(Exist.a() ? 1 : 0);
    return readBasicParam(paramParcel);
  }

  @Override
  public Object[] newArray(int paramInt)
  {
    Exist.b(Exist.a() ? 1 : 0);
    return newBasicParamArray(paramInt);
  }

  /**
   * Reads in a fixed order: string, int, string, string, long, string, string. Any change must
   * also be made on the writing side, or later fields get the wrong values.
   */
  public BasicParam readBasicParam(Parcel paramParcel)
  {
    Exist.b(Exist.a() ? 1 : 0);
    BasicParam localBasicParam = new BasicParam();
    localBasicParam.setKey(paramParcel.readString());
    localBasicParam.setLimit(paramParcel.readInt());
    localBasicParam.setToken(paramParcel.readString());
    localBasicParam.setTitle(paramParcel.readString());
    localBasicParam.setTimestamp(paramParcel.readLong());
    localBasicParam.setUrl(paramParcel.readString());
    localBasicParam.setCover(paramParcel.readString());
    return localBasicParam;
  }

  public BasicParam[] newBasicParamArray(int paramInt)
  {
    Exist.b(Exist.a() ? 1 : 0);
    return new BasicParam[paramInt];
  }
}
