/*
 * Rebuilds Comment objects from a Parcel for Android's Parcelable machinery. createFromParcel
 * passes the parcel to readComment, which lets a new empty Comment fill itself. newArray returns a
 * typed Comment array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.socialsdk.comment.dataobject.Comment;
import com.taobao.socialsdk.comment.dataobject.CommentItem;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public final class CommentCreator
  implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel source)
  {
    Exist.record(Exist.check() ? 1 : 0);
    return readComment(source);
  }

  @Override
  public Object[] newArray(int size)
  {
    Exist.record(Exist.check() ? 1 : 0);
    return newCommentArray(size);
  }

  public Comment readComment(Parcel source)
  {
    Exist.record(Exist.check() ? 1 : 0);
    Comment comment = new Comment();
    // Comment reads its fields back in the order its writeToParcel wrote them.
    comment.readFromParcel(source);
    return comment;
  }

  // readParcelableArray returns a Parcelable[], which cannot be cast to CommentItem[]
  private static CommentItem[] toCommentItems(Parcelable[] parcelables)
  {
    if (parcelables == null)
      return null;
    // Arrays.copyOf with a target class builds a new CommentItem[] of the same length and stores
    // each element into it, so an element that is not a CommentItem makes it throw
    // ArrayStoreException.
    return Arrays.copyOf(parcelables, parcelables.length, CommentItem[].class);
  }

  public Comment[] newCommentArray(int size)
  {
    Exist.record(Exist.check() ? 1 : 0);
    return new Comment[size];
  }
}
