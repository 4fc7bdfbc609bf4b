// Stand-in for the work chat app share SDK's API: a() the app is installed, b() it takes shares,
// a(req) sends a share.
package com.android.dingtalk.share.ddsharemodule;

import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;

public interface IDDShareApi {
    boolean a();

    boolean b();

    boolean a(SendMessageToDD.Req req);
}
