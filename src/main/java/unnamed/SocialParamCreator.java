/*
 * Rebuilds a SocialParam from a Parcel for Android's Parcelable machinery. readParam reads the
 * fields in a fixed order into a new object, and newArray returns a typed SocialParam array of the
 * requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.socialsdk.SocialParam;

import pnf.this_.object.does.not.Exist;

public final class SocialParamCreator
  implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel source)
  {
    Exist.record(Exist.check() ? 1 : 0);
    return readParam(source);
  }

  @Override
  public Object[] newArray(int size)
  {
    Exist.record(Exist.check() ? 1 : 0);
    return newParamArray(size);
  }

  public SocialParam readParam(Parcel source)
  {
    Exist.record(Exist.check() ? 1 : 0);
    SocialParam param = new SocialParam("");
    // The parcel carries no field names, so the writer must put four longs, one int and three
    // strings in exactly this order.
    param.setSourceId(source.readLong());
    param.setTargetId(source.readLong());
    param.setPageId(source.readLong());
    param.setTimestamp2(source.readLong());
    param.setType(source.readInt());
    param.setName(source.readString());
    param.setContent(source.readString());
    param.setTitle2(source.readString());
    return param;
  }

  public SocialParam[] newParamArray(int size)
  {
    Exist.record(Exist.check() ? 1 : 0);
    return new SocialParam[size];
  }
}
