// Stand-in for the work chat app share SDK's message: b title, c content, e image URL, f shared object.
package com.android.dingtalk.share.ddsharemodule.message;

public class DDMediaMessage {

    public interface IMediaObject {
    }

    public String b;
    public String c;
    public String e;
    public IMediaObject f;
}
