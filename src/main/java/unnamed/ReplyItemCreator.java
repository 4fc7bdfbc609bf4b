/*
 * Rebuilds ReplyItem objects from a Parcel; createFromParcel and newArray delegate to the typed
 * helpers below.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.socialsdk.comment.dataobject.ReplyItem;

import pnf.this_.object.does.not.Exist;

public final class ReplyItemCreator
  implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel source)
  {
    Exist.b(Exist.a() ? 1 : 0);
    return readReplyItem(source);
  }

  @Override
  public Object[] newArray(int size)
  {
    Exist.b(Exist.a() ? 1 : 0);
    return newReplyItemArray(size);
  }

  /**
   * Reads are positional: three longs (parentId, userId, replyId), an int replyType, then five
   * strings (content, userNick, avatarUrl, imageUrl, extraInfo). The writer must use exactly this
   * order and these types, or later fields are misread.
   */
  public ReplyItem readReplyItem(Parcel source)
  {
    Exist.b(Exist.a() ? 1 : 0);
    ReplyItem item = new ReplyItem();
    item.setParentId(source.readLong());
    item.setUserId(source.readLong());
    item.setReplyId(source.readLong());
    item.setReplyType(source.readInt());
    item.setContent(source.readString());
    item.setUserNick(source.readString());
    item.setAvatarUrl(source.readString());
    item.setImageUrl(source.readString());
    item.setExtraInfo(source.readString());
    return item;
  }

  public ReplyItem[] newReplyItemArray(int size)
  {
    Exist.b(Exist.a() ? 1 : 0);
    return new ReplyItem[size];
  }
}
