/*
 * Callbacks for a friend result with a type byte and three strings, a FriendRecommendItem list,
 * and UserChggroup lists with a code.
 */
package unnamed;

import com.alibaba.mobileim.channel.itf.mimsc.FriendRecommendItem;
import com.alibaba.mobileim.channel.itf.mimsc.UserChggroup;

import java.util.List;

public interface FriendRecommendListener {
    void onFriendResult(byte type, String first, String second, String third, boolean flag);

    void onRecommendList(List<FriendRecommendItem> items, boolean flag);

    void onGroupList(int code, List<UserChggroup> groups, long value);
}
