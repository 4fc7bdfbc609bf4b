/*
 * Reports a WXType.WxOrderStatus together with a long id and text.
 */
package unnamed;

import com.alibaba.mobileim.channel.constant.WXType;

public interface OrderStatusListener {
    void onOrderStatus(long id, String text, WXType.WxOrderStatus orderStatus);
}
