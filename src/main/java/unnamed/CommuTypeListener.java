/*
 * Receives an int version and a WXType.WXCommuType value.
 */
package unnamed;

import com.alibaba.mobileim.channel.constant.WXType;

public interface CommuTypeListener {
    void onVersion(int version);

    void onCommuType(WXType.WXCommuType commuType);
}
