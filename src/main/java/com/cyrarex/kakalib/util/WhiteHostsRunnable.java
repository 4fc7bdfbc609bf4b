/*
 * Background task that fetches the white-host list through KaKaLibApiProcesser and stores it with
 * KaKaLibUtils.writeWhiteHosts, using the context given at construction.
 */
package com.cyrarex.kakalib.util;

import android.content.Context;
import android.text.TextUtils;

import com.cyrarex.kakalib.api.KaKaLibApiProcesser;

class WhiteHostsRunnable implements Runnable{

    private final Context context;
    
    WhiteHostsRunnable(Context context)
    {
        this.context	= context;
    }
    
    @Override
    public void run() {
        try {
            String result = KaKaLibApiProcesser.readWhiteHosts();
            // An empty or null result writes nothing.
            if (!TextUtils.isEmpty(result)) {
                KaKaLibUtils.writeWhiteHosts(context, result);
            }
        } catch (Exception e) {
            // Any failure is only logged, and the thread ends quietly.
            KakaLibLog.Loge(KaKaLibConfig.TAG,
                    "writeWhiteHosts e" + e.getLocalizedMessage());
        }
    }
}
