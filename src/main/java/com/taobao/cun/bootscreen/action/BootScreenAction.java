/*
 * Decides whether a boot splash can be shown and, if one can, launches the splash screen in the
 * background. showSplash keeps the splashes that BootScreenUtil reports as showable and signals
 * the callback with finishWithMessage. It then hands the candidates to the serial thread pool,
 * which tries them in list order and starts the screen for the first one whose resource is ready.
 * launchActivity serializes that splash to JSON, records it as shown and starts BootScreenActivity
 * with the JSON as an extra.
 */
package com.taobao.cun.bootscreen.action;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.taobao.cun.bootscreen.BootScreenModel;
import com.taobao.cun.bootscreen.BootScreenUtil;
import com.taobao.cun.bootscreen.activity.BootScreenActivity;
import com.taobao.cun.bootscreen.data.Splash;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.configcenter.ConfigCenterService;
import com.taobao.cun.bundle.framework.invoke.InvokeCallback;
import com.taobao.cun.bundle.framework.router.RouterMessage;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;

@Keep
public class BootScreenAction {

    @Keep
    public boolean showSplash(final RouterMessage message, final InvokeCallback callback) {
        // Boolean.parseBoolean is true only for "true" in any letter case, so any other value,
        // including the default "false", leaves the splash enabled.
        if (Boolean.parseBoolean(BundlePlatform.getService(ConfigCenterService.class)
                .getConfig("disable_boot_screen", "false"))) {
            return false;
        }
        // Filtering happens on the calling thread, and the final list lets the background task
        // read it.
        final ArrayList<Splash> splashes = new ArrayList<>();
        for (Splash splash : BootScreenModel.getInstance().getSplashes()) {
            if (BootScreenUtil.isShowable(splash)) {
                splashes.add(splash);
            }
        }
        if (splashes.isEmpty()) {
            return false;
        }
        //异步执行
        callback.finishWithMessage("");
        ThreadPool.executeSerially(new Runnable() {
            @Override
            public void run() {
                for (Splash splash : splashes) {
                    // The resource check comes before the launch, and the first successful launch
                    // returns. At most one screen starts per call, and it reports true.
                    if (BootScreenUtil.isResourceReady(splash) && launchActivity(message.context, splash)){
                        callback.completeWithResult(true);
                        return;
                    }
                }
                callback.completeWithResult(false);
            }
        });
        // The method returns false even when a launch has been queued; the real outcome arrives
        // later through completeWithResult.
        return false;
    }

    private boolean launchActivity(Context context, Splash splash) {
        String pickedSplash = JSON.toJSONString(splash);
        // An empty serialization records nothing and returns false, so the caller's loop moves on
        // to the next splash.
        if (StringUtil.isEmptyOrWhitespace(pickedSplash)) return false;
        // The splash is recorded as shown before the activity starts, using its id.
        BootScreenModel.getInstance().recordShown(splash.id);
        Intent intent = new Intent(context, BootScreenActivity.class);
        intent.putExtra(BootScreenActivity.SPLASH_KEY, pickedSplash);
        context.startActivity(intent);
        return true;
    }
}
