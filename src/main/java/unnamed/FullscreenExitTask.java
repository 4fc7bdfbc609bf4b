/*
 * Posted as a Runnable to take a TalkingActivity's window out of its full-screen layout by
 * clearing two window flags.
 */
package unnamed;

import android.view.WindowManager;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import pnf.this_.object.does.not.Exist;

public class FullscreenExitTask implements Runnable {

    final TalkingActivity activity;
    
    public FullscreenExitTask(TalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        WindowManager.LayoutParams attr = this.activity.getWindow().getAttributes();
        // Since -1025 is the bitwise complement of 1024, this clears only bit 1024 and leaves
        // every other flag set.
        attr.flags &= -1025;
        this.activity.getWindow().setAttributes(attr);
        // Bit 512 is cleared through clearFlags, which updates the window directly.
        this.activity.getWindow().clearFlags(512);
    }
}
