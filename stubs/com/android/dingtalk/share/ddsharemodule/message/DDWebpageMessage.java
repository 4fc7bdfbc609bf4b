// Stand-in for the work chat app share SDK's web page: a is its URL.
package com.android.dingtalk.share.ddsharemodule.message;

public class DDWebpageMessage implements DDMediaMessage.IMediaObject {
    public String a;
}
