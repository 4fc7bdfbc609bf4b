package com.taobao.cun;

import android.content.ComponentName;
import android.content.Intent;

import com.alibaba.android.update.UpdateService;
import com.alibaba.mobileim.channel.service.InetIOService;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * The app under Robolectric (Robolectric takes Test + the manifest's application class): the
 * chat service that the manifest declares answers the chat bundle's bind in this process, as it
 * does on a device; Robolectric would hand the binding a null binder. Robolectric hands that binder to
 * every bind it has no other for, so the update service that the home's update check binds gets its own.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        InetIOService chat = Robolectric.setupService(InetIOService.class);
        Shadows.shadowOf(this).setComponentNameAndServiceForBindService(
                new ComponentName(this, InetIOService.class), chat.onBind(new Intent(this, InetIOService.class)));
        super.onCreate();
        Shadows.shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(new Intent(this, UpdateService.class),
                new ComponentName(this, UpdateService.class), Robolectric.setupService(UpdateService.class).onBind(null));
    }
}
