package com.taobao.cun;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;

import com.alibaba.android.update.UpdateService;
import com.alibaba.mobileim.channel.service.InetIOService;
import com.taobao.socialsdk.service.SocialServerStub;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * The app under Robolectric (Robolectric takes Test + the manifest's application class): the
 * services that the manifest declares answer the app's binds in this process, as they do on a
 * device; Robolectric would hand each binding a null binder. The chat service's binder is the one
 * Robolectric hands to every bind it has no other for; the social service that a page's social
 * plugin binds by its action gets its own. The update service comes up when the update bundle
 * first binds it, as on a device: after the bundle has handed it the app's download states.
 */
public class TestMyApplication extends MyApplication {

    /** The update service, once bound. */
    public UpdateService updateService;

    @Override
    public void onCreate() {
        InetIOService chat = Robolectric.setupService(InetIOService.class);
        Shadows.shadowOf(this).setComponentNameAndServiceForBindService(
                new ComponentName(this, InetIOService.class), chat.onBind(new Intent(this, InetIOService.class)));
        Shadows.shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.taobao.socialsdk.ISocialService").setPackage(getPackageName()),
                new ComponentName(this, SocialServerStub.class), Robolectric.setupService(SocialServerStub.class).onBind(null));
        super.onCreate();
    }

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        ComponentName update = new ComponentName(this, UpdateService.class);
        if (updateService == null && update.equals(service.getComponent())) {
            updateService = Robolectric.setupService(UpdateService.class);
            Shadows.shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(service, update, updateService.onBind(service));
        }
        return super.bindService(service, conn, flags);
    }
}
