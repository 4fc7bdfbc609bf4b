package com.taobao.cun;

import android.content.ComponentName;
import android.content.Intent;

import com.alibaba.mobileim.channel.service.InetIOService;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * The app under Robolectric (Robolectric takes Test + the manifest's application class): the
 * chat service that the manifest declares answers the chat bundle's bind in this process, as it
 * does on a device; Robolectric would hand the binding a null binder.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        InetIOService chat = Robolectric.setupService(InetIOService.class);
        Shadows.shadowOf(this).setComponentNameAndServiceForBindService(
                new ComponentName(this, InetIOService.class), chat.onBind(new Intent(this, InetIOService.class)));
        super.onCreate();
    }
}
