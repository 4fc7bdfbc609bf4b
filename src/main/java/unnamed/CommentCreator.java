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
    localComment.setCommentId(paramParcel.readLong());
    localComment.setTargetId(paramParcel.readLong());
    localComment.setContent(paramParcel.readString());
    localComment.setCommenterId(paramParcel.readLong());
    localComment.setCommenterNick(paramParcel.readString());
    localComment.setParentId(paramParcel.readLong());
    localComment.setStatus(paramParcel.readInt());
    localComment.setItemList(Comment.readItemList(paramParcel));
    // An int above zero signals that an item array follows. Zero or a negative value means none
    // was written, and the items are left unset.
    if (paramParcel.readInt() > 0)
    {
      // The creator's class loader resolves the item classes inside the array.
      localComment.setItems(toCommentItems(paramParcel.readParcelableArray(getClass().getClassLoader())));
    }
    localComment.setReplyItemList(Comment.readItemList(paramParcel));
    // Same presence marker as above, this time guarding the reply item array.
    if (paramParcel.readInt() > 0)
    {
      localComment.setReplyItems(toCommentItems(paramParcel.readParcelableArray(getClass().getClassLoader())));
    }
    localComment.setAnonymous(paramParcel.readInt() == 0);
    localComment.setCreateTime(paramParcel.readLong());
    localComment.setUserNick(paramParcel.readString());
    localComment.setUserLogo(paramParcel.readString());
    localComment.setUserId(paramParcel.readLong());
    localComment.setReplyCount(paramParcel.readLong());
    localComment.setType(paramParcel.readInt());
    localComment.setTitle(paramParcel.readString());
    localComment.setPicUrl(paramParcel.readString());
    localComment.setLinkUrl(paramParcel.readString());
    localComment.setExtra(paramParcel.readString());
    localComment.setFeedId(paramParcel.readLong());
    localComment.setPraiseCount(paramParcel.readLong());
    localComment.setReplyToUserId(paramParcel.readLong());
    localComment.setReplyToCommentId(paramParcel.readLong());
    localComment.setModifyTime(paramParcel.readLong());
    localComment.setLevel(paramParcel.readInt());
    localComment.setNamespace(paramParcel.readLong());
    // Tags come last, as a list resolved with the creator's class loader.
    localComment.setTags(paramParcel.readArrayList(getClass().getClassLoader()));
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
