/*
 * Runnable that, when run, calls the static Switch.a on the switch it was built with. It holds no
 * other state.
 */
package unnamed;

import com.rey.material.widget.Switch;

import pnf.this_.object.does.not.Exist;

public class SwitchUpdateTask implements Runnable {
    final Switch switchView;

    public SwitchUpdateTask(Switch switchView) {
        this.switchView = switchView;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        Switch.a(switchView);
    }
}
