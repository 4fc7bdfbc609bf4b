/*
 * Boolean handlers that receive entities, either listed under a text or as a string-keyed map,
 * with a WXType.MsgCollectionType.
 */
package unnamed;

import com.alibaba.mobileim.channel.constant.WXType;

import java.util.List;
import java.util.Map;

public interface MsgCollectionListener {
    boolean collectMessages(String text, List<Entity> entities, WXType.MsgCollectionType collectionType, boolean flag);

    boolean collectMessagesMap(Map<String, List<Entity>> entityMap, WXType.MsgCollectionType collectionType, boolean flag);
}
