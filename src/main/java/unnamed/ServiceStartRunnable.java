/*
 * Runnable that captures a key, a value and a context at construction and, when run, passes them
 * in that order to ServiceHelper.access$5700 on whichever thread runs it.
 */
package unnamed;

import android.content.Context;

import pnf.this_.object.does.not.Exist;

final class ServiceStartRunnable implements Runnable {
    final String key;
    final String value;
    final Context context;

    ServiceStartRunnable(String key2, String value2, Context context2) {
        this.key = key2;
        this.value = value2;
        this.context = context2;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        ServiceHelper.access$5700(this.key, this.value, this.context);
    }
}
