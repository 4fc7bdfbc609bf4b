/*
 * Runnable that CmnsRegistrar.startRegistration runs on a new thread; it calls bindService with
 * its stored context.
 */
package unnamed;

import android.content.Context;

import pnf.this_.object.does.not.Exist;

final class RegistrationTask implements Runnable {
    final Context context;

    RegistrationTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        CmnsRegistrar.bindService(this.context);
    }
}
