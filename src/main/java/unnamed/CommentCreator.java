package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.socialsdk.comment.dataobject.Comment;
import com.taobao.socialsdk.comment.dataobject.CommentItem;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

/**
 * Rebuilds a Comment from a parcel, field by field.
 */
public final class CommentCreator
  implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    Exist.record(Exist.check() ? 1 : 0);
    return readComment(paramParcel);
  }

  @Override
  public Object[] newArray(int paramInt)
  {
    Exist.record(Exist.check() ? 1 : 0);
    return newCommentArray(paramInt);
  }

  /**
   * Fields are read strictly in sequence. Adding, removing or reordering one requires the same
   * change where the comment is written, or every later field shifts.
   */
  public Comment readComment(Parcel paramParcel)
  {
    Exist.record(Exist.check() ? 1 : 0);
    Comment localComment = new Comment();
    // Comment reads its fields back in the order its writeToParcel wrote them.
    localComment.readFromParcel(paramParcel);
    return localComment;
  }

  // readParcelableArray returns a Parcelable[], which cannot be cast to CommentItem[]
  private static CommentItem[] toCommentItems(Parcelable[] paramArrayOfParcelable)
  {
    if (paramArrayOfParcelable == null)
      return null;
    // Copying into a typed array throws ArrayStoreException if any element is not a CommentItem.
    return Arrays.copyOf(paramArrayOfParcelable, paramArrayOfParcelable.length, CommentItem[].class);
  }

  public Comment[] newCommentArray(int paramInt)
  {
    Exist.record(Exist.check() ? 1 : 0);
    // Every slot of the returned array is null.
    return new Comment[paramInt];
  }
}
