package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.socialsdk.comment.dataobject.CommentItem;

import pnf.this_.object.does.not.Exist;

/**
 * Rebuilds a CommentItem from a parcel.
 */
public final class CommentItemCreator
  implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel source)
  {
    Exist.record(Exist.check() ? 1 : 0);
    return readCommentItem(source);
  }

  @Override
  public Object[] newArray(int size)
  {
    Exist.record(Exist.check() ? 1 : 0);
    return newCommentItemArray(size);
  }

  public CommentItem readCommentItem(Parcel source)
  {
    Exist.record(Exist.check() ? 1 : 0);
    CommentItem item = new CommentItem();
    // The order is id, nick, content, image URL, then score. The writer must use the same order,
    // since the parcel carries no field names.
    CommentItem.setId(item, Long.valueOf(source.readLong()));
    CommentItem.setNick(item, source.readString());
    CommentItem.setContent(item, source.readString());
    CommentItem.setImageUrl(item, source.readString());
    CommentItem.setScore(item, source.readLong());
    return item;
  }

  public CommentItem[] newCommentItemArray(int size)
  {
    Exist.record(Exist.check() ? 1 : 0);
    // Every slot of the returned array is null.
    return new CommentItem[size];
  }
}
