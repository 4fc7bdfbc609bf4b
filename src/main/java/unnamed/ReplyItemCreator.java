package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.socialsdk.comment.dataobject.ReplyItem;

import pnf.this_.object.does.not.Exist;

/**
 * Builds ReplyItem objects from a Parcel and allocates typed arrays for them.
 */
public final class ReplyItemCreator
  implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    Exist.b(Exist.a() ? 1 : 0);
    return readReplyItem(paramParcel);
  }

  @Override
  public Object[] newArray(int paramInt)
  {
    Exist.b(Exist.a() ? 1 : 0);
    return newReplyItemArray(paramInt);
  }

  /**
   * Reads in a fixed order: three longs, one int, then five strings. The writing side must use the
   * same sequence, or every later field shifts.
   */
  public ReplyItem readReplyItem(Parcel paramParcel)
  {
    Exist.b(Exist.a() ? 1 : 0);
    ReplyItem localReplyItem = new ReplyItem();
    localReplyItem.setParentId(paramParcel.readLong());
    localReplyItem.setUserId(paramParcel.readLong());
    localReplyItem.setReplyId(paramParcel.readLong());
    localReplyItem.setReplyType(paramParcel.readInt());
    localReplyItem.setContent(paramParcel.readString());
    localReplyItem.setUserNick(paramParcel.readString());
    localReplyItem.setAvatarUrl(paramParcel.readString());
    localReplyItem.setImageUrl(paramParcel.readString());
    localReplyItem.setExtraInfo(paramParcel.readString());
    return localReplyItem;
  }

  public ReplyItem[] newReplyItemArray(int paramInt)
  {
    Exist.b(Exist.a() ? 1 : 0);
    return new ReplyItem[paramInt];
  }
}
