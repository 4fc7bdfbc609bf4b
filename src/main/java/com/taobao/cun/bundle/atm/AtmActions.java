/*
 * Opens a chat with the nick given in a router message, optionally pinning an item to the chat.
 * The nick is URL-decoded while the focus parameter is read as raw JSON; the callback is never
 * used.
 */
package com.taobao.cun.bundle.atm;

import android.support.annotation.Keep;

import com.alibaba.icbu.openatm.AtmFacade;
import com.alibaba.icbu.openatm.provider.data.TaobaoTradeFocusMessage;
import com.taobao.cun.CunAppActivitiesManager;
import com.taobao.cun.bundle.framework.invoke.InvokeCallback;
import com.taobao.cun.bundle.framework.router.RouterMessage;
import com.taobao.cun.util.StringUtil;

import java.util.Map;

/**
 * 反射调用接口，传入参数是RouterMessage
 */
@Keep
public class AtmActions {
    @Keep
    public void chatWithFocus(RouterMessage message, InvokeCallback callback) {
        Map<String, String> params = message.params;
        String nick = StringUtil.urlDecode(params.get("nick"));
        String focus = params.get("focus");
        // A nick made only of whitespace opens nothing.
        if (StringUtil.containsNonWhitespace(nick)) {
            AtmTradeFocus atmTradeFocus = AtmTradeFocus.fromJson(focus);
            // Missing or malformed focus JSON makes fromJson return null, so a plain chat opens
            // instead.
            if (atmTradeFocus == null) {
                AtmFacade.openChat(CunAppActivitiesManager.getTopActivity(), nick, nick);
            } else {
                // The item page link is built by putting the focus id into the URL template.
                TaobaoTradeFocusMessage taobaoTradeFocusMessage = new TaobaoTradeFocusMessage(atmTradeFocus.pic, atmTradeFocus.name, atmTradeFocus.price, String.format("http://item.taobao.com/item.htm?id=%s", atmTradeFocus.id));
                AtmFacade.openChatWithTradeFocus(CunAppActivitiesManager.getTopActivity(), nick, nick, taobaoTradeFocusMessage);
            }
        }

    }
}
