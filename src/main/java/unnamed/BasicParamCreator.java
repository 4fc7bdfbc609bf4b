/*
 * Rebuilds BasicParam objects from a Parcel for the Parcelable framework; both interface methods
 * delegate to the typed helpers below.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.socialsdk.core.BasicParam;

import pnf.this_.object.does.not.Exist;

public final class BasicParamCreator
  implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel source)
  {
    Exist.b(Exist.a() ? 1 : 0);
    return readBasicParam(source);
  }

  @Override
  public Object[] newArray(int size)
  {
    Exist.b(Exist.a() ? 1 : 0);
    return newBasicParamArray(size);
  }

  /**
   * Parcel reads are positional, so this order (string key, int limit, string token, string title,
   * long timestamp, string url, string cover) must match the writer exactly, or every later field
   * is misread.
   */
  public BasicParam readBasicParam(Parcel source)
  {
    Exist.b(Exist.a() ? 1 : 0);
    BasicParam param = new BasicParam();
    param.setKey(source.readString());
    param.setLimit(source.readInt());
    param.setToken(source.readString());
    param.setTitle(source.readString());
    param.setTimestamp(source.readLong());
    param.setUrl(source.readString());
    param.setCover(source.readString());
    return param;
  }

  /**
   * Returns an array with size slots, all null.
   */
  public BasicParam[] newBasicParamArray(int size)
  {
    Exist.b(Exist.a() ? 1 : 0);
    return new BasicParam[size];
  }
}
