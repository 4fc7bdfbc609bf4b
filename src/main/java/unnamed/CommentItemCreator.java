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
  public Object createFromParcel(Parcel paramParcel)
  {
    Exist.record(Exist.check() ? 1 : 0);
    return readCommentItem(paramParcel);
  }

  @Override
  public Object[] newArray(int paramInt)
  {
    Exist.record(Exist.check() ? 1 : 0);
    return newCommentItemArray(paramInt);
  }

  public CommentItem readCommentItem(Parcel paramParcel)
  {
    Exist.record(Exist.check() ? 1 : 0);
    CommentItem localCommentItem = new CommentItem();
    // The order is id, nick, content, image URL, then score. The writer must use the same order,
    // since the parcel carries no field names.
    CommentItem.setId(localCommentItem, Long.valueOf(paramParcel.readLong()));
    CommentItem.setNick(localCommentItem, paramParcel.readString());
    CommentItem.setContent(localCommentItem, paramParcel.readString());
    CommentItem.setImageUrl(localCommentItem, paramParcel.readString());
    CommentItem.setScore(localCommentItem, paramParcel.readLong());
    return localCommentItem;
  }

  public CommentItem[] newCommentItemArray(int paramInt)
  {
    Exist.record(Exist.check() ? 1 : 0);
    // Every slot of the returned array is null.
    return new CommentItem[paramInt];
  }
}
