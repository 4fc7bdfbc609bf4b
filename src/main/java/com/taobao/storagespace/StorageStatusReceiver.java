/*
 * Accepts broadcasts but its onReceive ignores every intent, so delivery has no effect.
 */
package com.taobao.storagespace;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StorageStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
