/*
 * Background task that calls TTIDChangeTrend.access$000 and then access$100; nothing is caught, so
 * an exception from the first call skips the second.
 */
package unnamed;

import com.taobao.tao.util.TTIDChangeTrend;

import pnf.this_.object.does.not.Exist;

public final class TTIDChangeTask extends BackgroundTaskRunner.NamedTask {

    public TTIDChangeTask(String name) {
        super(name);
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        TTIDChangeTrend.access$000();
        TTIDChangeTrend.access$100();
    }
}
