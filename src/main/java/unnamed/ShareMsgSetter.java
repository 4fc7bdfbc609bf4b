/*
 * Write side of ShareMsgInfo, filled by ShareMsgPacker.unpackData from parsed JSON; it receives
 * the same type through both setType and setMsgType.
 */
package unnamed;

import com.alibaba.mobileim.channel.message.share.IShareMsgItem;

import java.util.List;

public interface ShareMsgSetter extends ShareMsgInfo {
	public void setTitle(String title);
	public void setLink(String link);
	public void setImgUrl(String imgUrl);
	public void setImgWidth(int width);
	public void setImgHeight(int height);
	public void setText(String text);
	public void setFeedId(long id);
	public void setOriginalType(int type);
	public void setSnsId(long id);
	public void setType(int type);
	public void setMsgType(int type);

	public void setItems(List<IShareMsgItem> items);
}
