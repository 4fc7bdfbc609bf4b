/*
 * Read-only view of a share message. ShareMsgPacker.packData reads these getters, picks content
 * keys by getType and writes getItems as the flow array.
 */
package unnamed;

import com.alibaba.mobileim.channel.message.share.IShareMsgItem;

import java.util.List;

public interface ShareMsgInfo extends Entity {
    public String getTitle3();
    public String getLink2();
    public String getImgUrl();
    public String getText();
    public int getType();
    public int getImgWidth();
    public int getImgHeight();
    public int getOriginalType();
    public long getSnsId();
    public long getFeedId();
    
    public List<IShareMsgItem> getItems();
}
