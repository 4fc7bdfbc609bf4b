package com.alibaba.icbu.openatm.flow;

import com.alibaba.icbu.openatm.provider.data.TaobaoTradeFocusMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Arguments handed to the chat screens' flows.
 */
public class AtmFlowArguments {

    /**
     * Opening a chat: type 0 plain, 1 with an item id (params "tradeFocusId"), 2 with a trade
     * focus card; params "memberId" and "displayName" name the other user.
     */
    public static class ChattingArgument {
        public int type;
        public Map<String, String> params = new HashMap<String, String>();
        public TaobaoTradeFocusMessage tradeFocus;
    }
}
