// Stand-in for the work chat app share SDK's send request: b is the message.
package com.android.dingtalk.share.ddsharemodule.message;

public class SendMessageToDD {

    public static class Req {
        public DDMediaMessage b;
    }
}
