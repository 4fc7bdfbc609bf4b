/*
 * Tracks a simple lifecycle state. start moves NEW through initialize to INITIALIZED and then to
 * RUNNING, and stop moves RUNNING to PAUSED.
 */
package unnamed;

import android.taobao.promotion.core.Lifecycle;

import pnf.this_.object.does.not.Exist;

public class BaseLifecycle implements Lifecycle {
    protected State state;

    public BaseLifecycle() {
        this.state = State.NEW;
    }

    public void initialize() {
        Exist.b(Exist.a() ? 1 : 0);
        this.state = State.INITIALIZED;
    }

    @Override
    public void start() {
        Exist.b(Exist.a() ? 1 : 0);
        if(this.state == State.NEW) {
            this.initialize();
        }

        if(this.state == State.INITIALIZED) {
            this.state = State.RUNNING;
        }

    }

    @Override
    public void stop() {
        Exist.b(Exist.a() ? 1 : 0);
        // From any other state stop only logs a warning. A PAUSED object is not resumed by start,
        // since only NEW and INITIALIZED advance.
        if(this.state != State.RUNNING) {
            Logger2.warn(this.getClass().getName(), "并未运行，无法停止！");
        } else {
            this.state = State.PAUSED;
        }

    }
}
