/*
 * Ends its own process whenever a broadcast reaches this receiver.
 */
package com.taobao.tao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pnf.this_.object.does.not.Exist;

public class BootCompletedReceiver extends BroadcastReceiver {

    /**
     * Never returns normally, since killProcess with myPid terminates the process that is running
     * this callback.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        // kill the process that the boot broadcast started
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
